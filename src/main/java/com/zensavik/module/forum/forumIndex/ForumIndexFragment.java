/*
 * Shows the forum home tab: a list of forums the user belongs to and a tag cloud of hot forums,
 * both filled from one presenter request. A refresh starts from the swipe gesture, from the first
 * time the fragment is shown, or from join/quit and login events. That refresh spins the swipe
 * indicator, asks ForumIndexPresenter for the index, rebuilds both sections when the response code
 * is 0, and stops the spinner in the handler's onFinish. Opening a forum or the replies screen
 * first checks Global.user and sends a signed-out user to LoginActivity instead.
 */
package com.zensavik.module.forum.forumIndex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zensavik.dia.R;
import com.zensavik.module.common.CircleTransformation;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.forum.common.ForumBean;
import com.zensavik.module.forum.common.JoinQuitForumEvent;
import com.zensavik.module.forum.forumDetail.ForumDetailActivityBak;
import com.zensavik.module.forum.replyMyPost.RedDotEvent;
import com.zensavik.module.forum.replyMyPost.ReplyMyPostsActivity;
import com.zensavik.module.my.login.LoginActivity;
import com.zensavik.module.my.login.LoginEvent;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import me.gujun.android.taggroup.TagGroup;

public class ForumIndexFragment extends Fragment implements  SwipeRefreshLayout.OnRefreshListener {

    private Context mContext;
    private Activity mActivity;
    private Button mReplyBt;
    private TextView mSearchTextView;
    private ListView mSearchListView;
    private ForumIndexPresenter mPresenter;
    private RelativeLayout mSearchEditext;
    private TextView mCancelText;
    private EditText mEditText;
    /**
     * Starts as an empty string in the constructor; search() passes its current value to the
     * presenter.
     */
    private String mKeyWords;
    private LinearLayout mMyForumLayout;
    private LinearLayout mHotForumLayout;
    private RelativeLayout mTitleBar;
    private SwipeRefreshLayout mSwipeLayout;
    private RelativeLayout mSearchNoData;
    private ImageView mIconNoForum;
    private TextView mNoForumDesc;
    private TagGroup mTagGroupHotForum;
    private ImageView mTabRedDot;
    /**
     * Cleared by the first onHiddenChanged call that makes the fragment visible, so that automatic
     * refresh happens at most once per fragment instance.
     */
    private Boolean mFristLoad = true;

    public ForumIndexFragment() {
        mKeyWords = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        mActivity = getActivity();
        // Registration here is paired with the unregister in onDestroyView; keep the two together
        // so each view lifetime subscribes exactly once to the onEventMainThread handlers below.
        EventBus.getDefault().register(this);

        // A new presenter is built each time the view is created, using the hosting activity as
        // its context.
        mPresenter = new ForumIndexPresenter(this.mContext);
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_forum_index, container, false);
    }

    public void onViewCreated(View view,Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        mTitleBar = (RelativeLayout) view.findViewById(R.id.title_bar);
        mSearchTextView = (TextView)view.findViewById(R.id.tv_search);
        mSearchEditext = (RelativeLayout)view.findViewById(R.id.search_edit_relative_layout);
        mCancelText = (TextView)view.findViewById(R.id.cancel);
        mEditText = (EditText)view.findViewById(R.id.et_search);
        mSearchListView = (ListView)view.findViewById(R.id.search_list_view);
        mSearchNoData = (RelativeLayout)view.findViewById(R.id.search_no_data);
        mReplyBt = (Button) view.findViewById(R.id.left_button);
        mIconNoForum = (ImageView) view.findViewById(R.id.icon_no_forum);
        mNoForumDesc = (TextView) view.findViewById(R.id.no_forum_desc);
        mMyForumLayout = (LinearLayout) view.findViewById(R.id.my_forum);
        mHotForumLayout = (LinearLayout) view.findViewById(R.id.hot_forum);
        mTagGroupHotForum = (TagGroup) view.findViewById(R.id.tag_group_hot_forum);
        mSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        mSwipeLayout.setColorSchemeResources(R.color.main_color,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light);
        mSwipeLayout.setOnRefreshListener(this);
        mTabRedDot = (ImageView) view.findViewById(R.id.tab_red_dot);

        mReplyBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The replies screen needs a signed-in user, so a null Global.user sends the tap
                // to the login screen instead.
                if (Global.user == null) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, ReplyMyPostsActivity.class);
                    startActivity(intent);
                }
            }
        });
    }
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged runs only on show/hide transactions. For example, if the tab is added
        // hidden and then shown, this refreshes once; later shows skip it because mFristLoad is
        // already false.
        if (mFristLoad && !hidden) {
            mFristLoad = false;
            // The Handler binds to the calling (main) thread, so onRefresh runs there 100 ms
            // later, after the show transaction has been applied.
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    onRefresh();
                }
            }, 100);
        }
    }

    public void onRefresh() {
        // A swipe gesture already has the spinner running, while a programmatic call does not, so
        // the spinner is forced on. Both paths then pass the second check and fetch; onFinish
        // turns the spinner off.
        if (!mSwipeLayout.isRefreshing()){
            mSwipeLayout.setRefreshing(true);
        }
        if (mSwipeLayout.isRefreshing()){
            getForumIndex();
        }

    }


    // 获取论坛主页信息
    public void getForumIndex(){
        mPresenter.getIndex(new CommonResponseHandler() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onForumIndexSuccess(ArrayList<ForumBean> myForumlist, final ArrayList<ForumBean> hotForumlist, IMessage msg) {
                // A non-zero code only shows the server message, and both sections keep their
                // previous content.
                if (msg.code != 0) {
                    ProgressHUD.show(mContext, msg.message);
                } else {
                    // Old rows are removed first so that repeated refreshes replace the list
                    // instead of appending duplicates.
                    mMyForumLayout.removeAllViews();
                    // An empty membership list shows the no-forum icon and text in place of rows.
                    if(myForumlist.size() == 0){
                        mIconNoForum.setVisibility(View.VISIBLE);
                        mNoForumDesc.setVisibility(View.VISIBLE);
                    }else{
                        mIconNoForum.setVisibility(View.GONE);
                        mNoForumDesc.setVisibility(View.GONE);
                        for (int i=0; i<myForumlist.size(); i++){
                            // Inflated with no parent, so the item's root layout parameters from
                            // XML are not applied; addView gives it the container's defaults.
                            RelativeLayout forumItem = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.fragment_forum_index_item, null);
                            ImageView img = (ImageView) forumItem.findViewById(R.id.forum_img);
                            TextView title = (TextView) forumItem.findViewById(R.id.title);
                            TextView commentCount = (TextView) forumItem.findViewById(R.id.comment_count);
                            TextView summary = (TextView) forumItem.findViewById(R.id.summary);
                            // Captured as final so each row's click listener opens its own forum.
                            final ForumBean bean = myForumlist.get(i);
                            forumItem.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    jumpForumDetail(bean);
                                }
                            });
                            // Requests a 200x200 crop of the forum image, which Picasso then draws
                            // as a circle with a placeholder while loading.
                            String imgUrl = Tool.cropImageUrl(200,200,bean.img_url);
                            Picasso.with(mContext)
                                    .load(imgUrl)
                                    .placeholder(R.mipmap.placeholder1)
                                    .transform(new CircleTransformation())
                                    .into(img);
                            title.setText(bean.title);
                            // The count text is set only when positive; otherwise the view keeps
                            // whatever the item layout defines, for example for a count of 0.
                            if(bean.today_post_comment_count > 0){
                                commentCount.setText("今日  "+bean.today_post_comment_count);
                            }

                            summary.setText(bean.summary);
                            // Index i equals the current child count because the layout was
                            // emptied, so rows keep the server's order.
                            mMyForumLayout.addView(forumItem, i);
                        }
                    }

                    // The tag cloud holds only titles, so clicks are mapped back to beans by title
                    // below.
                    ArrayList<String> hotforumsString = new ArrayList<>();
                    for (int i = 0; i< hotForumlist.size(); i++) {
                        hotforumsString.add(hotForumlist.get(i).title);
                    }

                    mTagGroupHotForum.setTags(hotforumsString);
                    mTagGroupHotForum.setOnTagClickListener(new TagGroup.OnTagClickListener() {
                        @Override
                        public void onTagClick(String tag) {
                            // The first bean whose title equals the tag wins; if two hot forums
                            // share a title, only the earlier one can be opened.
                            for (int i = 0; i< hotForumlist.size(); i++) {
                                ForumBean bean = hotForumlist.get(i);
                                if (tag.equals(bean.title)) {
                                    jumpForumDetail(bean);
                                    break;
                                }
                            }

                        }
                    });


                }
            }

            @Override
            public void onFinish() {
                // Stops the spinner started in onRefresh, whether or not the request succeeded.
                if (mSwipeLayout.isRefreshing()){
                    mSwipeLayout.setRefreshing(false);
                }

            }
        });
    }

    /**
     * Joining or leaving a forum changes the membership list, so the whole index is reloaded.
     */
    public void onEventMainThread(JoinQuitForumEvent e) {
        onRefresh();
    }

    /**
     * A login changes which forums are "mine", so the index is reloaded for the new user.
     */
    public void onEventMainThread(LoginEvent e) {
        onRefresh();
    }

    /**
     * Hides the tab's red dot when a RedDotEvent arrives.
     */
    public void onEventMainThread(RedDotEvent e) {
        mTabRedDot.setVisibility(View.GONE);
    }


    /**
     * Shared by list rows and hot tags; the detail screen receives only the forum_id from the
     * bean.
     */
    public  void jumpForumDetail(ForumBean bean){

        if (Global.user == null) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        }else {

            Intent intent = new Intent(mContext,ForumDetailActivityBak.class);
            Bundle bundle = new Bundle();

            bundle.putInt("forum_id",bean.forum_id);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
    /**
     * Sends the current keywords to the presenter and echoes them in a short toast.
     */
    public void search(){
        mPresenter.search(mKeyWords);
        Toast.makeText(getActivity(), mKeyWords, Toast.LENGTH_SHORT).show();
    }
    /**
     * status is a View visibility constant such as View.VISIBLE or View.GONE, applied directly to
     * the red dot.
     */
    public  void setTabRedDot(int status){
        mTabRedDot.setVisibility(status);
    }
}
