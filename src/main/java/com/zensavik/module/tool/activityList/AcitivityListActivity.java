/*
 * Shows a paged list of activities with pull-to-refresh and load-more at the bottom, and opens the
 * detail screen for a tapped row. mPager counts pages: a refresh resets it to 0, and each
 * non-empty page received increments it, so the next getList asks for the following page. mLoading
 * is set in onStart and cleared in onFinish, which keeps refresh and scroll from starting a second
 * request while one is pending. The footer row shows a spinner while more pages may exist and an
 * end notice once an empty page arrives. onStop asks the presenter to cancel its requests.
 */
package com.zensavik.module.tool.activityList;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.tool.activityDetail.ActivityDetailActivity;
import com.zensavik.view.refresh.PullRefreshLayout;

import java.util.ArrayList;

public class AcitivityListActivity extends BaseSwipeBackActivity implements PullRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    private PullRefreshLayout mSwipeLayout;
    private ListView mListView;
    private ActivityListViewAdapter mListAdapter;
    private ActivityPresenter mPresenter;


    private RelativeLayout mFooterView;
    private ProgressBar mFooterProgressBar;
    /**
     * Adapter-view position of the last visible row, counting header and footer rows; onScroll
     * updates it.
     */
    private int mVisibleLastIndex = 0;
    /**
     * Page number the next getList will request; 0 is the first page.
     */
    private int mPager = 0;
    /**
     * True from onStart to onFinish. onRefresh and onScrollStateChanged check it.
     */
    private Boolean mLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPresenter = new ActivityPresenter(AcitivityListActivity.this);
        initView();

        // The first load goes through onRefresh 100 ms after creation, so it shows the refresh
        // spinner and resets the page.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        }, 100);
    }

    public void initView() {
        setContentView(R.layout.activity_activity_list);
        TextView title = (TextView) findViewById(R.id.title_bar_title);
        title.setText("活动");

        mSwipeLayout = (PullRefreshLayout) findViewById(R.id.swipe_refresh);
        mSwipeLayout.setOnRefreshListener(this);

        mListView = (ListView) findViewById(R.id.list_view_activity_list);
        mListView.setOnScrollListener(this);
        mListView.setOnItemClickListener(this);

        mFooterView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.list_view_footer, null);
        mFooterProgressBar = (ProgressBar) mFooterView.findViewById(R.id.progress_bar);
        // Passing false for isSelectable means taps on the footer do not reach onItemClick. The
        // footer is added before setAdapter, which older Android versions require.
        mListView.addFooterView(mFooterView, null, false);

        mListAdapter = new ActivityListViewAdapter(this);
        mListView.setAdapter(mListAdapter);
    }

    @Override
    public void onRefresh() {
        // Ignored while a request is pending, so a pull during load-more cannot reset mPager
        // mid-request.
        if (!mLoading) {
            mPager = 0;

            // When onRefresh is called from code rather than by a pull, the spinner is switched on
            // first so the load is visible.
            if (!mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(true);
            }

            if (mSwipeLayout.isRefreshing()) {
                getList();
            }

        }
    }


    public void getList() {
        mPresenter.getList(mPager, new CommonResponseHandler() {
            @Override
            public void onStart() {
                mLoading = true;
            }

            @Override
            public void onActivityListSuccess(ArrayList<ActivityBean> list) {
                // An empty page means there is no more data. The footer spinner gives way to the
                // end notice, and mPager stays as it is, so a later load-more asks for the same
                // page again.
                if (list.size() == 0) {
                    mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                    TextView desc = (TextView) mFooterView.findViewById(R.id.desc);
                    desc.setVisibility(View.VISIBLE);
                    desc.setText("没有更多数据...");
                } else {

                    // Only page 0 clears old rows, so a refresh replaces the list while later
                    // pages append.
                    if (mPager == 0) {
                        mListAdapter.clearItems();

                        // 20 rows counts as a full page. A first page of 20 or more keeps the
                        // footer spinner since more may follow, while 7 rows, for example, hides
                        // the footer entirely.
                        if (list.size() >= 20) {
                            mFooterView.setVisibility(View.VISIBLE);
                            mFooterView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
                            TextView desc = (TextView) mFooterView.findViewById(R.id.desc);
                            desc.setVisibility(View.GONE);
                            desc.setText("没有更多数据...");
                        } else {
                            mFooterView.setVisibility(View.GONE);
                        }
                    }

                    mListAdapter.addItems(list);
                    // Advances only after a non-empty page; after pages 0 and 1 load, mPager is 2.
                    mPager++;
                }
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onFinish() {
                // Runs after both success and failure, so mLoading is cleared and the spinner
                // stopped either way.
                mLoading = false;
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
            }
        });

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        // Converts the list position to an adapter index; no header views are added here, so the
        // offset is 0.
        int arrayIndex = position - mListView.getHeaderViewsCount();
        ActivityBean bean = mListAdapter.getItem(arrayIndex);

        Intent intent = new Intent(AcitivityListActivity.this, ActivityDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("activity_id", bean.activity_id);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, first visible 15 with 6 visible gives position 20.
        mVisibleLastIndex = firstVisibleItem + visibleItemCount - 1;
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        int itemsLastIndex = mListAdapter.getCount() - 1;
        // lastIndex is the footer row's position: with 20 items, no headers and one footer it is
        // 19 + 0 + 1 = 20. Load-more therefore fires only when the footer is the last visible row
        // and scrolling stops.
        int lastIndex = itemsLastIndex + mListView.getHeaderViewsCount() + mListView.getFooterViewsCount();

        if (scrollState == SCROLL_STATE_IDLE && mVisibleLastIndex == lastIndex) {
            // A list shorter than 20 rows is taken as complete, so it never loads more.
            if (!mLoading && mListAdapter.getCount() >= 20) {
                getList();
            }
        }

    }

    public void clickFinish(View v) {
        super.finish();
    }


    @Override
    public void onStop() {
        super.onStop();
        mPresenter.cancelRequest();
    }

}
