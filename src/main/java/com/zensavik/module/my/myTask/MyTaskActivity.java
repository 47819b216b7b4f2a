/*
 * Shows the user's tasks as a paged pull-to-refresh list and opens TaskTrackActivity for a tapped
 * task. onCreate builds the views, asks TaskPresenter for page 0 and then wires the listeners.
 * mPager counts the pages loaded so far. mLoading is set in the callback's onStart and cleared in
 * onFinish, so pull-to-refresh and scroll-to-end never start a second request while one is
 * running. The footer's visibility tells the scroll listener whether another page may exist.
 * onStop asks the presenter to cancel its request.
 */
package com.zensavik.module.my.myTask;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.ResponseCallBack;
import com.zensavik.module.task.TaskPresenter;
import com.zensavik.util.ProgressHUD;
import com.zensavik.view.refresh.PullRefreshLayout;

import java.util.List;

/**
 * 我的任务
 */
public class MyTaskActivity extends BaseSwipeBackActivity {
    private MyTaskAdapter mAdapter;
    private PullRefreshLayout mRefreshLayout;
    private ListView mListView;
    private RelativeLayout mFooterView;
    /**
     * Index of the next page to request; 0 means the list is reloaded from the start and cleared
     * when the reply succeeds.
     */
    private int mPager = 0;
    private boolean mLoading = false;
    private View mEmptyView;
    private View mProgressBar;
    private TaskPresenter mTaskPresenter;
    /**
     * Position of the last visible row, counting header and footer rows, kept current by onScroll
     * and read when scrolling stops.
     */
    private int mVisibleLastIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_task);
        mTaskPresenter = new TaskPresenter(this);
        initView();
        // Must follow initView, because the callback uses mFooterView, mAdapter and mProgressBar.
        request();
        setListener();
    }

    private void initView() {
        mProgressBar = findViewById(R.id.rl_progressBar);
        mEmptyView = findViewById(R.id.tv_list_empty);
        mRefreshLayout = (PullRefreshLayout) findViewById(R.id.swipe_refresh);
        mListView = (ListView) findViewById(R.id.lv_list);
        mFooterView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.list_view_footer, null);
        mFooterView.setVisibility(View.GONE);
        // Passing false for isSelectable makes the footer row not clickable; it stays hidden until
        // a full page arrives.
        mListView.addFooterView(mFooterView, null, false);
        mAdapter = new MyTaskAdapter(this);
        mListView.setAdapter(mAdapter);
    }

    /**
     * 请求任务列表
     */
    private void request() {
        mTaskPresenter.getMyTaskList(mPager, new ResponseCallBack<List<MyTaskBean>>() {

            @Override
            public void onStart() {
                super.onStart();
                mLoading = true;
                // The footer's description text is blanked and hidden at the start of each
                // request.
                TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                descTextView.setVisibility(View.GONE);
                descTextView.setText("");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mLoading = false;
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onDataSuccess(int code, String message, List<MyTaskBean> data) {
                super.onDataSuccess(code, message, data);
                // A nonzero code only shows the server message; the rows, the page counter and the
                // footer are left as they were.
                if (code != 0) {
                    ProgressHUD.show(mContext, message);
                } else {
                    mProgressBar.setVisibility(View.GONE);
                    //下拉刷新清空列表
                    if (mPager == 0) {
                        mAdapter.clearData();
                    }
                    mAdapter.updateData(data);
                    mPager++;
                    // A page with fewer than 20 rows counts as the last one. For example, 20 rows
                    // show the footer, so scrolling to the end loads page 1; 7 rows hide it, which
                    // stops further loading.
                    if (data.size() < 20) {
                        mFooterView.setVisibility(View.GONE);
                    } else {
                        mFooterView.setVisibility(View.VISIBLE);
                    }

                    // The empty view depends on the adapter's whole data set, not on this page, so
                    // it appears only when nothing at all is loaded.
                    if (mAdapter.getDatas().isEmpty()) {
                        if (!mEmptyView.isShown()) {
                            mEmptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (mEmptyView.isShown()) {
                            mEmptyView.setVisibility(View.GONE);
                        }
                    }
                }
            }

        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        mTaskPresenter.cancelRequest();
    }

    private void setListener() {

        mAdapter.setOnMyTaskTrackClickListener(new MyTaskAdapter.OnMyTaskTrackClickListener() {
            @Override
            public void onTaskTrack(MyTaskBean taskBean, View view) {
                Intent intent = new Intent(mContext, TaskTrackActivity.class);
                // The whole MyTaskBean travels as a Serializable extra under the key that
                // TaskTrackActivity reads.
                intent.putExtra("AKEY_TASK_TRACK_OBJECT", taskBean);
                startActivity(intent);
            }
        });

        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull made while a request is running is ignored. Otherwise the pager is reset
                // so that the reply replaces the list.
                if (!mLoading) {
                    mPager = 0;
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
                // With 20 rows, no headers and one footer, itemsLastIndex is 19 and lastIndex is
                // 20, the footer's position. A new page is loaded only when the list stops
                // scrolling with the footer as the last visible row, no request is running and the
                // footer is showing.
                int itemsLastIndex = mAdapter.getCount() - 1; //数据集最后一项的索引
                int lastIndex = itemsLastIndex + mListView.getHeaderViewsCount() + mListView.getFooterViewsCount();
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && mVisibleLastIndex == lastIndex
                        && !mLoading && mFooterView.getVisibility() == View.VISIBLE) {
                    request();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                mVisibleLastIndex = firstVisibleItem + visibleItemCount - 1;
            }

        });

    }

}
