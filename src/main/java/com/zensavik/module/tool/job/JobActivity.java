/*
 * Shows a paged, pull-to-refresh list of jobs and opens a detail screen when a row is tapped.
 * Pages are fetched through JobPresenter, whose callbacks set mLoading and the footer state and
 * pass results to JobListViewAdapter. mPager holds the next page to request. A pull, or the
 * delayed first load, resets the page to 0, and stopping the scroll at the last list position
 * fetches the next page. mLoading keeps a second request from starting while one is in flight.
 */
package com.zensavik.module.tool.job;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.tool.jobDetail.JobDetailActivity;

import java.util.ArrayList;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class JobActivity extends SwipeBackActivity implements SwipeRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    private SwipeRefreshLayout mSwipeLayout;
    private ListView mListView;
    private RelativeLayout mFooterView;
    private JobListViewAdapter mListAdapter;
    /**
     * Position of the last visible row as the ListView reports it, counting headers, items and
     * footers.
     */
    private int mVisibleLastIndex = 0;
    /**
     * Next page to request; while it is 0, the next non-empty result replaces the list instead of
     * being appended.
     */
    private int mPager = 0;

    private JobPresenter mPresenter;
    /**
     * True from the handler's onStart until its onFinish, and checked by both refresh and scroll
     * loading.
     */
    private Boolean mLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

        mPresenter = new JobPresenter(this);
        // The first load runs about 100 ms after creation, posted on a Handler, rather than
        // directly inside onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        }, 100);
    }

    public void initView() {
        setContentView(R.layout.activity_job);
        TextView title_bar_title = (TextView) findViewById(R.id.title_bar_title);
        title_bar_title.setText("招聘");

        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        mSwipeLayout.setColorSchemeResources(R.color.main_color,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light);
        mSwipeLayout.setOnRefreshListener(this);

        mListView = (ListView) findViewById(R.id.list_view_job);
        mListView.setOnScrollListener(this);
        mListView.setOnItemClickListener(this);

        // The footer holds a spinner or an end-of-list message. It stays hidden until the first
        // page arrives and is added as not selectable.
        mFooterView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.list_view_footer, null);
        mFooterView.setVisibility(View.GONE);
        mListView.addFooterView(mFooterView, null, false);
        mListAdapter = new JobListViewAdapter(this);
        mListView.setAdapter(mListAdapter);
    }

    @Override
    public void onRefresh() {
        // Ignored while a request is running, so a pull during a load does not reset mPager under
        // it.
        if (!mLoading) {
            mPager = 0;
            if (!mSwipeLayout.isRefreshing())
                mSwipeLayout.setRefreshing(true);
            if (mSwipeLayout.isRefreshing())
                getList();
        }
    }

    public void getList() {
        // The presenter calls onStart synchronously before queuing the request, so mLoading is
        // already true when this call returns.
        mPresenter.getList(mPager, new CommonResponseHandler() {
            @Override
            public void onStart() {
                mLoading = true;
                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
                TextView desc = (TextView) mFooterView.findViewById(R.id.desc);
                desc.setVisibility(View.GONE);
                desc.setText("");
            }

            @Override
            public void onJobListSuccess(ArrayList<JobBean> list) {
                // An empty page means the end was reached. The spinner gives way to the message,
                // and mPager stays the same, so a later scroll asks for that page again.
                if (list.size() == 0) {
                    mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                    TextView desc = (TextView) mFooterView.findViewById(R.id.desc);
                    desc.setVisibility(View.VISIBLE);
                    desc.setText("没有更多数据...");
                } else {
                    // Old rows are cleared only when page 0's data arrives, so they stay visible
                    // during a refresh. Example: page 0 returns 20 jobs, the list is cleared and
                    // filled, and mPager becomes 1 for the next scroll load.
                    if (mPager == 0) {
                        mListAdapter.clearItems();
                        mFooterView.setVisibility(View.VISIBLE);
                    }
                    ++mPager;
                    mListAdapter.addItems(list);
                }

            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onFinish() {
                mLoading = false;
                if (mSwipeLayout.isRefreshing())
                    mSwipeLayout.setRefreshing(false);
            }

        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // ListView positions include header rows, so the headers are subtracted to get the adapter
        // index.
        int index = position - mListView.getHeaderViewsCount();
        JobBean bean = mListAdapter.getItem(index);
        jump(bean.job_id);
    }

    public void jump(int job_id) {
        Intent intent = new Intent(this, JobDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("job_id", job_id);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        mVisibleLastIndex = firstVisibleItem + visibleItemCount - 1;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Last ListView position, which counts the footer even while it is GONE. Example: 20
        // items, no headers and one footer give 20, so a load starts when scrolling stops with the
        // footer visible.
        int itemsLastIndex = mListAdapter.getCount() - 1;
        int lastIndex = itemsLastIndex + mListView.getHeaderViewsCount() + mListView.getFooterViewsCount();
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && mVisibleLastIndex == lastIndex && !mLoading) {
            getList();
        }
    }

    /**
     * Closes the screen; the View parameter fits a click-handler signature.
     */
    public void clickFinish(View v) {
        super.finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.cancelRequest();
    }
}
