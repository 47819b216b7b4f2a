/*
 * Shows two lists of forums from one ForumIndexPresenter.getIndex call: the forums the user
 * follows, as inflated rows, and hot forums, as tags. A refresh is triggered 100 ms after the page
 * becomes visible to the user or is first unhidden, and again on each pull. onRefresh puts the
 * pull layout into refreshing state, and the handler's onFinish takes it out again. Tapping a row
 * or tag opens the forum's detail screen by forum_id, or the login screen when no user is signed
 * in.
 */
package com.zensavik.module.forum.forumIndex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CircleTransformation;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.forum.common.ForumBean;
import com.zensavik.module.forum.forumDetail.ForumEssenceActivity;
import com.zensavik.module.my.login.LoginActivity;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.zensavik.view.refresh.PullRefreshLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import me.gujun.android.taggroup.TagGroup;

public class ForumFragment extends Fragment implements PullRefreshLayout.OnRefreshListener {
    private Context mContext;
    private TagGroup mTagGroupHotForum;
    private LinearLayout mMyForumLayout;
    private LinearLayout mHotForumLayout;
    private PullRefreshLayout mSwipeLayout;
    /**
     * Set until the first time the fragment is unhidden, so onHiddenChanged triggers only one
     * automatic load.
     */
    private Boolean mFristLoad = true;
    private ForumIndexPresenter mPresenter;
    private ImageView mIconNoForum;
    private TextView mNoForumDesc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        mPresenter = new ForumIndexPresenter(mContext);
        View rootView = inflater.inflate(R.layout.fragment_forum, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTagGroupHotForum = (TagGroup) view.findViewById(R.id.tag_group_hot_forum);
        mMyForumLayout = (LinearLayout) view.findViewById(R.id.my_forum);
        mHotForumLayout = (LinearLayout) view.findViewById(R.id.hot_forum);
        mIconNoForum = (ImageView) view.findViewById(R.id.icon_no_forum);
        mNoForumDesc = (TextView) view.findViewById(R.id.no_forum_desc);

        mSwipeLayout = (PullRefreshLayout) view.findViewById(R.id.swipe_refresh);
        mSwipeLayout.setOnRefreshListener(this);
    }

    /**
     * No load happens here; data arrives through setUserVisibleHint or the first onHiddenChanged.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // After the super call the hint equals isVisibleToUser, so this runs only when the page
        // becomes visible.
        if (getUserVisibleHint()) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    onRefresh();
                }
            }, 100);
        }
    }

    public void getForumIndex() {
        mPresenter.getIndex(new CommonResponseHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onForumIndexSuccess(ArrayList<ForumBean> myForumlist, final ArrayList<ForumBean> hotForumlist, IMessage msg) {
                // A non-zero code only shows the server message; both sections keep their current
                // content.
                if (msg.code != 0) {
                    ProgressHUD.show(mContext, msg.message);
                } else {
                    //加载我关注的圈子
                    mMyForumLayout.removeAllViews();

                    // With no followed forums, the placeholder icon and text show instead of rows.
                    if (myForumlist.size() == 0) {
                        mIconNoForum.setVisibility(View.VISIBLE);
                        mNoForumDesc.setVisibility(View.VISIBLE);
                    } else {
                        mIconNoForum.setVisibility(View.GONE);
                        mNoForumDesc.setVisibility(View.GONE);

                        for (int i = 0; i < myForumlist.size(); i++) {
                            RelativeLayout item = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.fragment_forum_index_item, null);
                            ImageView img = (ImageView) item.findViewById(R.id.forum_img);
                            TextView title = (TextView) item.findViewById(R.id.title);
                            TextView commentCount = (TextView) item.findViewById(R.id.comment_count);
                            TextView summary = (TextView) item.findViewById(R.id.summary);
                            // Each row keeps its own final bean, so its click listener opens the
                            // forum it was built from.
                            final ForumBean bean = myForumlist.get(i);
                            item.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    jumpForumDetail(bean);
                                }
                            });
                            // The image URL is passed through Tool.cropImageUrl with 200 by 200,
                            // then loaded by Picasso with a placeholder and drawn as a circle.
                            String imgUrl = Tool.cropImageUrl(200, 200, bean.img_url);
                            Picasso.with(mContext).load(imgUrl).placeholder(R.mipmap.placeholder1).transform(new CircleTransformation()).into(img);
                            title.setText(bean.title);
                            // Today's count is set only when above zero; otherwise the row keeps
                            // the text from its layout.
                            if (bean.today_post_comment_count > 0) {
                                commentCount.setText("今日  " + bean.today_post_comment_count);
                            }
                            summary.setText(bean.summary);
                            // Rows were all removed above, so inserting at index i keeps the
                            // server's order.
                            mMyForumLayout.addView(item, i);
                        }
                    }

                    // TagGroup takes plain strings, so only titles are passed and the beans are
                    // looked up again on click.
                    ArrayList<String> hotforumsString = new ArrayList<String>();
                    for (int i = 0; i < hotForumlist.size(); i++) {
                        hotforumsString.add(hotForumlist.get(i).title);
                    }

                    //加载热门圈子
                    mTagGroupHotForum.setTags(hotforumsString);
                    // The tag text is matched to a hot forum by title; if two hot forums share a
                    // title, the first one in the list is opened.
                    mTagGroupHotForum.setOnTagClickListener(new TagGroup.OnTagClickListener() {
                        @Override
                        public void onTagClick(String tag) {
                            //在热门圈子中查找与所点标签同名的圈子
                            for (int i = 0; i < hotForumlist.size(); i++) {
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

            // Failures show nothing to the user; onFinish still stops the pull animation.
            @Override
            public void onFailure() {

            }

            @Override
            public void onFinish() {
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
            }
        });
    }

    public void jumpForumDetail(ForumBean bean) {
        // With no signed-in user the tap goes to login instead of the forum.
        if (Global.user == null) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, ForumEssenceActivity.class);
            Bundle bundle = new Bundle();
            // The detail screen gets the forum under the key forum_id.
            bundle.putInt("forum_id", bean.forum_id);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the first time the fragment is shown does this start a load; later show and hide
        // changes do not.
        if (mFristLoad & !hidden) {
            mFristLoad = false;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    onRefresh();
                }
            }, 100);
        }
    }

    /**
     * Both the pull gesture and the delayed calls come here; the layout is put into refreshing
     * state before the request so onFinish can clear it.
     */
    @Override
    public void onRefresh() {
        // 如果已经在刷新了，怎不再触发一次刷新
        if (!mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(true);
        }

        if (mSwipeLayout.isRefreshing()) {
            getForumIndex();
        }
    }
}
