/*
 * Screen for one forum: a list header shows the forum's image, title, summary, join and quit
 * buttons, pinned posts and linked subjects, and the list body shows its posts page by page.
 * onCreate wires the views and schedules onRefresh, which resets the page counter and calls
 * getDetail to fill the header and first page. Scrolling to the end while idle calls getList for
 * the next page. The shared mLoading flag keeps these loads from overlapping, and mPager counts
 * pages loaded. Joining or quitting goes through CommonForumPresenter and broadcasts a
 * JoinQuitForumEvent. A PostSubmitEvent from EventBus triggers a refresh.
 */
package com.zensavik.module.forum.forumDetail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CircleTransformation;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.forum.PostDetail.PostDetailActivity;
import com.zensavik.module.forum.common.CommonForumPresenter;
import com.zensavik.module.forum.common.ForumDetailBean;
import com.zensavik.module.forum.common.JoinQuitForumEvent;
import com.zensavik.module.forum.common.PostBean;
import com.zensavik.module.forum.postSubmit.PostSubmitActivity;
import com.zensavik.module.forum.postSubmit.PostSubmitEvent;
import com.zensavik.module.tool.CDE.CdeDetailActivity;
import com.zensavik.module.tool.organizationDetail.OrganizationDetailActivity;
import com.zensavik.module.tool.organizationDetail.OrganizationSubjectListAdapter;
import com.zensavik.module.tool.search.SubjectBean;
import com.zensavik.module.tool.subjectDetail.SubjectDetailActivity;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.zensavik.view.refresh.PullRefreshLayout;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ForumDetailActivityBak extends BaseSwipeBackActivity implements PullRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    private ForumDetailPresenter mPresenter;
    private RelativeLayout mHeaderView;
    private RelativeLayout mFooterView;
    private PostListViewAdapter mListAdapter;
    /**
     * List position (headers included) of the last row currently on screen, updated in onScroll
     * and compared in onScrollStateChanged.
     */
    private int mVisibleLastIndex = 0;
    private ListView mListView;
    private ProgressBar mFooterProgressBar;
    private Button mAddButton;
    private Button mQuitButton;
    private PullRefreshLayout mSwipeLayout;
    /**
     * Index of the next page to request; 0 means the next load replaces the list rather than
     * appending.
     */
    private int mPager = 0;
    /**
     * True from a load's onStart until its onFinish; refresh and load-more both skip while it is
     * set.
     */
    private Boolean mLoading = false;
    /**
     * Whether the user may open the post editor: true once joined, or as owner of a column forum.
     */
    private Boolean mIsAdd = false;
    private int mForumId;
    private ForumDetailBean mDetailBean;
    private RelativeLayout mPostSubmitArea;
    private CommonForumPresenter mCommonForumPresenter;
    public ImageView mFloatBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_detail);
        // Registration is needed for onEventMainThread to receive PostSubmitEvent; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        TextView barTextView = (TextView) findViewById(R.id.title_bar_title);
        barTextView.setText("全部");
        // Throws if the intent carries no extras; a missing key yields 0.
        mForumId = getIntent().getExtras().getInt("forum_id");
        mPresenter = new ForumDetailPresenter(this);
        mCommonForumPresenter = new CommonForumPresenter(this);
        mPostSubmitArea = (RelativeLayout) findViewById(R.id.post_submit_area);
        mFloatBar = (ImageView) findViewById(R.id.float_bar);
        mSwipeLayout = (PullRefreshLayout) findViewById(R.id.swipe_refresh);
        mSwipeLayout.setOnRefreshListener(this);

        //设置帖子列表
        mListView = (ListView) findViewById(R.id.list_view_forum_detail);
        mListView.setOnScrollListener(this);
        mListView.setOnItemClickListener(this);
        //设置专栏详细头部
        mHeaderView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_forum_detail_header, null);
        // Header is added before setAdapter, and it shifts list positions by one, which
        // onItemClick and onScrollStateChanged correct for.
        mListView.addHeaderView(mHeaderView);

        mAddButton = (Button) mHeaderView.findViewById(R.id.add);
        mQuitButton = (Button) mHeaderView.findViewById(R.id.quit);

        //设置专栏详细底部
        mFooterView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.list_view_footer, null);
        mFooterProgressBar = (ProgressBar) mFooterView.findViewById(R.id.progress_bar);
        // Added as not selectable, so taps on the footer reach onItemClick with an index that is
        // rejected.
        mListView.addFooterView(mFooterView, null, false);

        mListAdapter = new PostListViewAdapter(this);
        mListView.setAdapter(mListAdapter);
        // First load is posted 100 ms later rather than called directly from onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        }, 100);

    }

    @Override
    public void onRefresh() {
        // Ignored while a load is running, so a pull during load-more does not start a second
        // request.
        if (!mLoading) {
            mPager = 0;//表征第一页
            if (!mSwipeLayout.isRefreshing()){
                mSwipeLayout.setRefreshing(true);
            }
            // Spinner is turned on first if needed, and the detail load only starts while it
            // reports refreshing.
            if (mSwipeLayout.isRefreshing()){
                getDetail();
            }
        }
    }

    //获取专栏详细页数据
    public void getDetail() {
        mPresenter.getDetail(mForumId, new CommonResponseHandler() {
            @Override
            public void onStart() {
                mLoading = true;
            }

            @Override
            public void onForumDetailSuccess(ForumDetailBean bean, IMessage msg) {
                mDetailBean = bean;
                // Nonzero code means the server refused; its message is shown and the header and
                // list stay unchanged.
                if (msg.code != 0){
                    ProgressHUD.show(ForumDetailActivityBak.this, msg.message);
                }else {
                    mDetailBean = bean;
                    mIsAdd = mDetailBean.detail.is_add != 0;
                    // In a column forum only the owner sees the submit area and is treated as
                    // joined; in other forums it is always shown and mIsAdd follows is_add.
                    if(bean.detail.is_column == 1){
                        if(bean.detail.is_owner == 1){
                            mIsAdd = true;
                            mPostSubmitArea.setVisibility(View.VISIBLE);
                        }else {
                            mPostSubmitArea.setVisibility(View.GONE);
                        }
                    }else {
                        mPostSubmitArea.setVisibility(View.VISIBLE);
                    }
                    // A non-empty organization id means a linked organization, reached through
                    // clickGoToOrganzation.
                    if(!mDetailBean.detail.organization_id.equals("")){
                        //如果有关联机构，显示浮动条
                        mFloatBar.setVisibility(View.VISIBLE);
                    }
                    //设置头部内容
                    ImageView img = (ImageView) mHeaderView.findViewById(R.id.forum_img);
                    RelativeLayout subjectList = (RelativeLayout)mHeaderView.findViewById(R.id.subject_list);
                    int subjectsCount = bean.detail.subjects.size();
                    // Shown when there is at least one subject; tapping it opens
                    // clickToggleSubjectList.
                    if(subjectsCount > 0)subjectList.setVisibility(View.VISIBLE);
                    TextView experimentDesc = (TextView)mHeaderView.findViewById(R.id.experiment_desc);
                    experimentDesc.setText("所参与试验（" + subjectsCount + "项）");

                    TextView title = (TextView)mHeaderView.findViewById(R.id.title);
                    TextView summary = (TextView)mHeaderView.findViewById(R.id.summary);
                    TextView commentCount = (TextView)mHeaderView.findViewById(R.id.comment_count);
                    // Exactly one of the two buttons is visible, chosen from the joined flag;
                    // joinForum and quitForum swap them later without reloading.
                    if(bean.detail.is_add == 0){
                        //如果未关注此专栏
                        mAddButton.setVisibility(View.VISIBLE);
                        mQuitButton.setVisibility(View.GONE);
                    }else {
                        //如果已经关注此专栏
                        mAddButton.setVisibility(View.GONE);
                        mQuitButton.setVisibility(View.VISIBLE);
                    }

                    // Listeners are attached only after a successful detail load, so joinForum and
                    // quitForum can rely on mDetailBean being set.
                    mAddButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            joinForum();
                        }
                    });

                    mQuitButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            quitForum();
                        }
                    });

                    String imgUrl = Tool.cropImageUrl(200,200, bean.detail.img_url);
                    Picasso.with(ForumDetailActivityBak.this).load(imgUrl)
                            .placeholder(R.mipmap.placeholder_circle)
                            .transform(new CircleTransformation())
                            .into(img);

                    title.setText(bean.detail.title);
                    summary.setText(bean.detail.summary);
                    commentCount.setText("今日  " + bean.detail.today_post_comment_count);

                    //设置头部置顶帖子
                    final int num = bean.top_list.size();
                    LinearLayout topPostArea = (LinearLayout) mHeaderView.findViewById(R.id.top_post);
                    // Cleared first so repeated refreshes do not stack pinned rows.
                    topPostArea.removeAllViews();
                    if(num == 0){
                        topPostArea.setVisibility(View.GONE);
                    }else {
                        topPostArea.setVisibility(View.VISIBLE);
                        for(int i = 0; i < num; i++){
                            RelativeLayout item = (RelativeLayout)LayoutInflater.from(ForumDetailActivityBak.this).inflate(R.layout.activity_forum_detail_top_post_list,null);
                            TextView postTitle = (TextView)item.findViewById(R.id.title);
                            View divider = item.findViewById(R.id.divider);
                            final PostBean postbean = bean.top_list.get(i);
                            postTitle.setText(Tool.stringFilter(postbean.title));
                            // Only the last pinned row hides its divider; with num 3, rows 0 and 1
                            // keep theirs and row 2 hides it, and with num 1 the single row is
                            // also the last.
                            if(num == 1) {
                                divider.setVisibility(View.INVISIBLE);
                            }else if(i == num - 1){
                                divider.setVisibility(View.INVISIBLE);
                            }
                            item.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    jump(postbean.post_id);
                                }
                            });
                            topPostArea.addView(item,i);

                        }
                    }

                    //设置文章列表
                    if (mPager == 0) mListAdapter.clearItems();
                    mListAdapter.addItems(bean.list);
                    mPager++;
                    // A page of at least 20 posts shows the footer spinner, matching the 20-item
                    // threshold that enables load-more in onScrollStateChanged.
                    if(bean.list.size() >= 20) mFooterProgressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure() {
                ProgressHUD.show(ForumDetailActivityBak.this, "网络错误，请稍后重试");
            }

            @Override
            public void onFinish() {
                // Clears the loading flag and stops the pull spinner on success, server refusal
                // and failure alike.
                mLoading = false;
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
            }
        });
    }

    //获取文章列表
    public void getList() {
        // Requests the page numbered mPager, which is advanced only after a non-empty page
        // arrives.
        mPresenter.getList(mForumId, mPager, new CommonResponseHandler() {
            @Override
            public void onStart() {
                mLoading = true;
                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
                TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                descTextView.setVisibility(View.GONE);
                descTextView.setText("");
            }

            @Override
            public void onPostListSuccess(ArrayList<PostBean> list) {
                // An empty page means the end: the footer switches to "no more data" and mPager
                // stays put, so a later scroll requests the same page again.
                if (list.size() == 0) {
                    mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                    TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                    descTextView.setVisibility(View.VISIBLE);
                    descTextView.setText("没有更多数据...");
                }else {
                    mListAdapter.addItems(list);
                    mPager++;
                }
            }

            @Override
            public void onFailure() {
                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                descTextView.setVisibility(View.VISIBLE);
                descTextView.setText("加载失败，请重试");
            }

            @Override
            public void onFinish() {
                mLoading = false;
            }
        });
    }


    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i counts header rows; with one header, tapping position 3 gives post index 2.
        int index = i - mListView.getHeaderViewsCount();
        // Header and footer taps give an index outside the adapter and are ignored.
        if (index < 0 || index >= mListAdapter.getCount()) return;
        final PostBean bean = (PostBean) mListAdapter.getItem(index);
        jump(bean.post_id);
    }
    public void jump(int postId){
        Intent intent = new Intent(this, PostDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("post_id",postId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With firstVisibleItem 15 and visibleItemCount 7 this records 21.
        mVisibleLastIndex = firstVisibleItem + visibleItemCount - 1;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        int itemsLastIndex = mListAdapter.getCount() - 1;
        // Position of the footer row; for 20 posts, one header and one footer this is 19 + 1 + 1 =
        // 21.
        int lastIndex = itemsLastIndex + this.mListView.getHeaderViewsCount() + this.mListView.getFooterViewsCount();
        // Loads more only after scrolling stops with the footer on screen, no load running, and at
        // least 20 posts already listed.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && !mLoading
                && mVisibleLastIndex == lastIndex
                && mListAdapter.getCount() >= 20) {
            getList();
        }
    }

    public void clickPostSubmit(View v) {
        // Does nothing until the first detail load has succeeded.
        if (mDetailBean == null) return;
        if (!mIsAdd) {
            ProgressHUD.show(this, "您还未加入" + mDetailBean.detail.title);
        } else {
            Intent intent = new Intent(this, PostSubmitActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("forum_id", mForumId);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    //加入专栏
    public void joinForum(){
        // Uses the id from the loaded detail rather than mForumId from the intent.
        mCommonForumPresenter.joinForum(mDetailBean.detail.forum_id, new CommonResponseHandler() {
            @Override
            public void onStart() {
                LoadingDialog.showLoding(ForumDetailActivityBak.this);
            }

            @Override
            public void onSuccess(IMessage msg) {
                LoadingDialog.hidden();
                // A nonzero code leaves the buttons and mIsAdd unchanged and shows the server's
                // message.
                if (msg.code != 0) {
                    ProgressHUD.show(ForumDetailActivityBak.this, msg.message);
                } else {
                    mIsAdd = true;
                    mAddButton.setVisibility(View.GONE);
                    mQuitButton.setVisibility(View.VISIBLE);
                    // Tells other screens the membership changed.
                    EventBus.getDefault().post(new JoinQuitForumEvent(JoinQuitForumEvent.JOIN));
                    ProgressHUD.show(ForumDetailActivityBak.this, "成功加入" + mDetailBean.detail.title);
                }
            }

            @Override
            public void onFailure() {
                // Network or parse failure only dismisses the loading dialog; the buttons stay as
                // they were.
                LoadingDialog.hidden();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //退出专栏
    public void quitForum(){
        // Mirrors joinForum: on code 0 it clears mIsAdd, swaps the buttons back and posts QUIT.
        mCommonForumPresenter.quitForum(mDetailBean.detail.forum_id, new CommonResponseHandler() {
            @Override
            public void onStart() {
                LoadingDialog.showLoding(ForumDetailActivityBak.this);
            }

            @Override
            public void onSuccess(IMessage msg) {
                LoadingDialog.hidden();
                if (msg.code != 0) {
                    ProgressHUD.show(ForumDetailActivityBak.this, msg.message);
                } else {
                    mIsAdd = false;
                    mAddButton.setVisibility(View.VISIBLE);
                    mQuitButton.setVisibility(View.GONE);
                    EventBus.getDefault().post(new JoinQuitForumEvent(JoinQuitForumEvent.QUIT));
                    ProgressHUD.show(ForumDetailActivityBak.this, "成功退出" + mDetailBean.detail.title);
                }
            }

            @Override
            public void onFailure() {
                LoadingDialog.hidden();
            }

            @Override
            public void onFinish() {

            }
        });
    }


    //弹出试验列表
    public void clickToggleSubjectList(View v){
        //弹出对话框所列试验
        final OrganizationSubjectListAdapter adapter = new OrganizationSubjectListAdapter(this);
        // Fills a fresh adapter from the loaded subjects each time the dialog opens.
        adapter.addItems(mDetailBean.detail.subjects);
        Holder viewHolder = new ListHolder();
        OnItemClickListener itemClickListener = new OnItemClickListener() {
            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                // Position counts the dialog header set below, hence the minus one.
                SubjectBean bean = adapter.getItem(position - 1);
                // Type 0 opens the subject detail marked as coming from search; any other type
                // opens the CDE detail screen.
                if (bean.type == 0) {
                    Intent intent = new Intent(ForumDetailActivityBak.this, SubjectDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("subject_id", bean.subject_id);
                    bundle.putBoolean("is_search",true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ForumDetailActivityBak.this, CdeDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("subject_id", bean.subject_id);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        };
        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(viewHolder)
                .setGravity(Gravity.CENTER)
                .setAdapter(adapter)
                .setOnItemClickListener(itemClickListener)
                .setExpanded(true)
                .setHeader(R.layout.dialog_organization_subject_list_header)
                .setInAnimation(R.anim.abc_slide_in_top)
                .setOutAnimation(R.anim.abc_popup_exit)
                .create();
        dialog.show();
        // The header views are looked up through the holder after the dialog is shown, then given
        // the subject count and a close handler.
        TextView title = (TextView)viewHolder.getInflatedView().findViewById(R.id.title);
        title.setText("所参与试验（"+ mDetailBean.detail.subjects.size() +"项）");
        ImageView cross = (ImageView)viewHolder.getInflatedView().findViewById(R.id.cross);
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    //监听发表文章事件
    public void onEventMainThread(PostSubmitEvent event) {
        // A new post in this forum reloads the page from page 0, unless a load is already running.
        onRefresh();
    }

    public void clickFinish(View v){
        super.finish();
    }

    public void clickGoToOrganzation(View v){
        Intent intent = new Intent(this, OrganizationDetailActivity.class);
        Bundle bundle = new Bundle();
        // Passes the organization id string from the loaded detail.
        bundle.putString("organization_id",mDetailBean.detail.organization_id);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    public void onStop(){
        super.onStop();
        // Pending detail and list requests are cancelled when the screen leaves view.
        mPresenter.cancelRequest();
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in onCreate so the bus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
