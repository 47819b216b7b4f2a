/*
 * Shows one tab of the point history as a paged list with pull-to-refresh and load-more on scroll.
 * setType picks the filter index sent to PointPresenter.getPointLogList, and that index survives
 * recreation through saved state. The first page is requested 500 ms after onActivityCreated.
 * mPager counts loaded pages: page 0 replaces the adapter contents and later pages append.
 * Scrolling to the last row while idle loads the next page, and the shared mLoading flag keeps
 * requests from overlapping.
 */
package com.zensavik.module.my.point.pointLog;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.ResponseCallBack;
import com.zensavik.module.my.point.PointPresenter;
import com.zensavik.util.ProgressHUD;
import com.zensavik.view.refresh.PullRefreshLayout;

import java.util.List;

public class PointLogFragment extends Fragment {

    /**
     * Filter sent with every request (0 all, 1 income, 2 expense), as set by setType.
     */
    private int typeIndex = 0;
    private FragmentActivity mContext;
    private PointPresenter mPointPresenter;
    private TextView mViewListEmpty;

    private PullRefreshLayout mRefreshLayout;
    private ListView mListView;
    private PointLogAdapter mAdapter;
    private View mProgressBar;

    private RelativeLayout mFooterView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the filter when the system recreates the fragment without calling setType
            // again.
            typeIndex = savedInstanceState.getInt("typeIndex", typeIndex);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("typeIndex", typeIndex);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mContext is set here, before onViewCreated, because initView and the adapter need it.
        mContext = getActivity();
        mPointPresenter = new PointPresenter(mContext);
        return inflater.inflate(R.layout.fragment_integral_record, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load is delayed 500 ms through a Handler, while the listeners are attached at
        // once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                request();
            }
        }, 500);
        setListener();
    }

    /**
     * Zero-based index of the next page to request; it is incremented after each successful page
     * and reset to 0 by pull-to-refresh.
     */
    private int mPager = 0;
    private void initView(View view) {

        mProgressBar = view.findViewById(R.id.rl_progressBar);
        //下拉刷新
        mRefreshLayout = (PullRefreshLayout) view.findViewById(R.id.swipe_refresh);
        mListView = (ListView) view.findViewById(R.id.lv_list);

        // The footer holds the load-more spinner; it is added before setAdapter, starts hidden and
        // is shown only after a full page.
        mFooterView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.list_view_footer, null);
        mFooterView.setVisibility(View.GONE);
        // Passing false makes the footer row unselectable.
        mListView.addFooterView(mFooterView, null, false);

        mAdapter = new PointLogAdapter(mContext);
        mListView.setAdapter(mAdapter);

        mViewListEmpty = (TextView) view.findViewById(R.id.tv_list_empty);
        mViewListEmpty.setText("暂无积分记录");
        mViewListEmpty.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_mall_kzt), null, null);
    }

    /**
     * True from onStart to onFinish of a request, so refresh and scroll triggers do nothing while
     * a page is loading.
     */
    private boolean mLoading = false;
    private void request() {

        if (mLoading) return;

        mPointPresenter.getPointLogList(mPager,typeIndex, new ResponseCallBack<List<PointLogBean>>() {

            @Override
            public void onStart() {
                super.onStart();
                mLoading = true;
                //加载样式处理
                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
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
            public void onDataSuccess(int code, String message, List<PointLogBean> data) {
                super.onDataSuccess(code, message, data);
                if (null == mListView) return;
                if (0 == code) {//请求成功
                    mProgressBar.setVisibility(View.GONE);

                    // Only the first page clears the adapter, so a refresh replaces the rows while
                    // later pages append.
                    if (mPager == 0) {
                        mAdapter.clearData();
                    }
                    mAdapter.updateData(data);
                    mPager++;

                    // A page with fewer than 20 rows is treated as the last and hides the footer;
                    // a full page shows it so the user can scroll onto it.
                    if (data.size() < 20) {
                        mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                        mFooterView.setVisibility(View.GONE);
                    } else {
                        mFooterView.setVisibility(View.VISIBLE);
                    }

                    //处理列表为空的时候、显示为空。
                    if (null == mAdapter.getDatas() || mAdapter.isEmpty()) {
                        mViewListEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mViewListEmpty.setVisibility(View.GONE);
                    }

                } else {
                    // On a nonzero code the message is shown and mPager is not advanced, so the
                    // same page is requested again next time.
                    ProgressHUD.show(mContext, message);
                }
            }
        });
    }

    /**
     * Position of the last row on screen; onScroll updates it and onScrollStateChanged reads it
     * once scrolling stops.
     */
    private int mVisibleLastIndex = 0;
    private void setListener() {
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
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

        //滑动到底部时加载下一页
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // lastIndex counts headers and the footer, e.g. 20 rows, no header and one footer
                // give 19 + 0 + 1 = 20, the footer's position; the footer counts even while
                // hidden.
                int dataSize = mAdapter.getCount() - 1;
                int lastIndex = dataSize + mListView.getHeaderViewsCount() + mListView.getFooterViewsCount();
                if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && mVisibleLastIndex == lastIndex) {
                    request();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // E.g. a first visible position of 12 with 9 rows on screen makes the last visible
                // position 20.
                mVisibleLastIndex = firstVisibleItem + visibleItemCount - 1;
            }
        });
    }

    public void setType(PointLogType type) {
        // An unmatched value leaves typeIndex unchanged; call this before the fragment's first
        // request.
        switch (type) {
            case PAY_ALL:
                typeIndex = 0;
                break;
            case PAY_IN:
                typeIndex = 1;
                break;
            case PAY_OUT:
                typeIndex = 2;
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels this fragment's pending log request when it stops.
        mPointPresenter.cancelRequest();
    }
}
