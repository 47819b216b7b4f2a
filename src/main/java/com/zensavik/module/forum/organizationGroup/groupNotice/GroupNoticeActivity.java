/*
 * Shows a paged list of a group's posts, both notices and ordinary posts, fetched with
 * OrganizationDetailPresenter.getQuestionList using the current page index and forum id. Pulling
 * to refresh, receiving a GroupNoticeEvent on EventBus, or returning with RESULT_OK from
 * ReleaseGroupNoticeActivity (request code 4368) each reset mPage to 0 and reload. Scrolling until
 * the footer is the last visible row while the list is idle loads the next page. mLoading is set
 * in the request's onStart and cleared in onFinish, and every reload path checks it first. mPage
 * advances only after a successful, non-empty page.
 */
package com.zensavik.module.forum.organizationGroup.groupNotice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.forum.forumDetail.question.QuestionDetailActivity;
import com.zensavik.module.tool.organizationDetail.OrganizationDetailPresenter;
import com.zensavik.module.tool.organizationDetail.OrganizationDetailQuestionBean;
import com.zensavik.module.tool.organizationDetail.publish.NoticeDetailActivity;
import com.zensavik.util.ProgressHUD;
import com.zensavik.view.refresh.PullRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class GroupNoticeActivity extends BaseSwipeBackActivity {
    private PullRefreshLayout mRefreshLayout;
    private ListView mListView;
    /**
     * Stays -1 when the intent carries no "forumId" extra.
     */
    private int mForumId = -1;// 论坛ID
    private String mGroupId;// 小组ID
    private OrganizationDetailPresenter mQuestionListPresenter;
    /**
     * Zero-based page sent with each request; appended pages raise it and reloads reset it to 0.
     */
    private int mPage = 0;
    /**
     * Adapter-level index of the bottom visible row, footer included, kept current by onScroll.
     */
    private int mLastVisibleItem = 0;// 最后可显示的item
    private GroupNoticeAdapter mAdapter;
    private boolean mLoading;
    private RelativeLayout mFooterView;
    private String mOrganizationId;// 机构id
    private Button mBtnPanel;// 发布Button
    private String mGroupName;
    private String mGroupLogo;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_group_notice);

        mQuestionListPresenter = new OrganizationDetailPresenter(this);
        // Lets onEventMainThread receive GroupNoticeEvent; onDestroy undoes this registration.
        EventBus.getDefault().register(this);

        // Extras must be read before request(), which sends mForumId. initView must also run
        // before it, because the callbacks touch mFooterView and mAdapter.
        getExtraData();

        initView();

        request();

        setListener();
    }

    private void getExtraData() {
        Intent intent = getIntent();
        mForumId = intent.getIntExtra("forumId", mForumId);
        mOrganizationId = intent.getStringExtra("organization_id");
        mGroupId = intent.getStringExtra("AKEY_GROUP_ID");
        mGroupName = intent.getStringExtra("group_name");
        mGroupLogo = intent.getStringExtra("group_logo");
    }

    private void initView() {
        mRefreshLayout = (PullRefreshLayout) findViewById(R.id.srl_refreshLayout);
        mListView = (ListView) findViewById(R.id.lv_list);

        mAdapter = new GroupNoticeAdapter(this);

        // The footer starts GONE and is shown only once a non-empty first page arrives. It is
        // added as non-selectable so that item clicks never land on it.
        mFooterView = (RelativeLayout) LayoutInflater.from(this).inflate(
                R.layout.list_view_footer, null);
        mFooterView.setVisibility(View.GONE);
        // Added before setAdapter because older platform versions reject footers added after an
        // adapter is set.
        mListView.addFooterView(mFooterView, null, false);
        mListView.setAdapter(mAdapter);

        // The id comes from the bf.cloud.android R class, not this app's R.
        mBtnPanel = (Button) findViewById(bf.cloud.android.R.id.buttonPanel);
        mBtnPanel.setText("发布");
    }

    private void request() {
        // Requests whatever page mPage currently holds; page 0 replaces the list and later pages
        // append to it.
        mQuestionListPresenter.getQuestionList(mPage, mForumId,
                new CommonResponseHandler() {

                    // Marks a load in progress and swaps the footer to its spinner, blanking any
                    // earlier end text.
                    @Override public void onStart() {
                        mLoading = true;

                        mFooterView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
                        TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                        descTextView.setVisibility(View.GONE);
                        descTextView.setText("");
                    }

                    @Override
                    public void onOrganizationDetailQuestionListSuccess(
                            ArrayList<OrganizationDetailQuestionBean> list, IMessage msg) {
                        // A non-zero code shows the server message and leaves both the list and
                        // mPage untouched.
                        if (msg.code != 0) {
                            ProgressHUD.show(GroupNoticeActivity.this, msg.message);
                        } else {
                            // An empty page leaves mPage unchanged, so the next scroll to the
                            // bottom asks for the same page again. On page 0 the adapter is
                            // cleared so that old rows disappear.
                            if (list.size() == 0) {
                                if (mPage == 0) {
                                    mAdapter.clearItems();
                                    mAdapter.addItems(list);
                                }
                                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                                TextView descTextView =
                                        (TextView) mFooterView.findViewById(R.id.desc);
                                descTextView.setVisibility(View.VISIBLE);
                                descTextView.setText("没有更多数据...");
                            } else {
                                if (mPage == 0) {
                                    mAdapter.clearItems();
                                    // A first page of fewer than 20 items shows the end text,
                                    // a full one a blank footer that later loads fill in.
                                    if (list.size() < 20) {
                                        mFooterView.setVisibility(View.VISIBLE);
                                        mFooterView.findViewById(R.id.progress_bar)
                                                .setVisibility(View.GONE);
                                        TextView descTextView =
                                                (TextView) mFooterView.findViewById(R.id.desc);
                                        descTextView.setVisibility(View.VISIBLE);
                                        descTextView.setText("没有更多数据...");
                                    } else {
                                        mFooterView.setVisibility(View.VISIBLE);
                                        mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                                        mFooterView.findViewById(R.id.desc).setVisibility(View.VISIBLE);
                                    }
                                }
                                // Appends after the optional clear. For example, a first page of
                                // 20 leaves 20 rows and mPage at 1, so the next scroll load
                                // requests page 1.
                                mAdapter.addItems(list);

                                mPage++;
                            }
                        }
                    }

                    // mPage is not advanced, so a retry asks for the same page.
                    @Override public void onFailure() {
                        mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                        ProgressHUD.show(GroupNoticeActivity.this, "网络请求失败");
                    }

                    // Clearing mLoading here lets refreshes and scroll loads run again, and it
                    // stops the pull indicator for both outcomes.
                    @Override public void onFinish() {
                        mLoading = false;
                        if (mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Reloads from page 0 when another screen posts this event; the event is ignored while a load
     * is running.
     */
    public void onEventMainThread(GroupNoticeEvent event) {
        if (!mLoading) {
            mPage = 0;// 从新设置刷新参数
            // The indicator is switched on first, so the following check always passes and
            // request() runs with the pull spinner showing.
            if (!mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(true);
            }
            if (mRefreshLayout.isRefreshing()) {
                request();
            }
        }
    }

    private void setListener() {
        mBtnPanel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Forwards every identifier this screen received. 4368 is the code matched in
                // onActivityResult to trigger a reload.
                Intent intent = new Intent(mContext, ReleaseGroupNoticeActivity.class);
                intent.putExtra("forumId", mForumId);
                intent.putExtra("organization_id", mOrganizationId);
                intent.putExtra("AKEY_GROUP_ID", mGroupId);
                intent.putExtra("group_name", mGroupName);
                intent.putExtra("group_logo", mGroupLogo);
                startActivityForResult(intent, 4368);
            }
        });

        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!mLoading) {
                    mPage = 0;// 从新设置刷新参数
                    if (!mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.setRefreshing(true);
                    }
                    if (mRefreshLayout.isRefreshing()) {
                        request();
                    }
                }
            }
        });

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Index of the last row including footers and headers. With 20 items, one footer
                // and no header this is 20, the footer's position.
                int maxItemIndex = mAdapter.getCount() -1  + mListView.getFooterViewsCount() +
                mListView.getHeaderViewsCount();

                if (scrollState == SCROLL_STATE_IDLE) {
                    // 自动加载
                    if (mLastVisibleItem == maxItemIndex && !mLoading) {
                        request();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {
                // For example, first visible 12 and 9 visible rows give 20, which matches
                // maxItemIndex when the footer is on screen.
                mLastVisibleItem = firstVisibleItem + visibleItemCount - 1;
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer is non-selectable and no header is added, so position indexes the
                // adapter items directly.
                OrganizationDetailQuestionBean bean =
                        mAdapter.getItems().get(position);
                if (bean != null) {
                    // is_notice 1 opens NoticeDetailActivity with forum and post ids as strings.
                    // Anything else opens QuestionDetailActivity with the group-notice marker
                    // extra.
                    if (bean.is_notice == 1) {//公告
                        Intent intent = new Intent(GroupNoticeActivity.this, NoticeDetailActivity.class);
                        intent.putExtra("forum_id", mForumId + "");
                        intent.putExtra("post_id", bean.post_id + "");
                        startActivity(intent);
                    } else {//一般文本
                        int post_id = bean.post_id;
                        Intent intent = new Intent(GroupNoticeActivity.this, QuestionDetailActivity.class);
                        intent.putExtra("post_id", post_id + "");
                        intent.putExtra("AKEY_GROUP_NOTICE_DETAIL", "AKEY_GROUP_NOTICE_DETAIL");
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the publish screen (request 4368) reloads, using the same
        // guarded steps as pull-to-refresh.
        if (Activity.RESULT_OK == resultCode
            && 4368 == requestCode) {
            if (!mLoading) {
                mPage = 0;// 从新设置刷新参数
                if (!mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(true);
                }
                if (mRefreshLayout.isRefreshing()) {
                    request();
                }
            }
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();

        // Without this the EventBus would keep delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
