/*
 * Paged, pull-to-refresh list of the user's money log, filtered by a type index. Views are built
 * in onViewCreated, and onActivityCreated schedules the first request 500 ms later and attaches
 * the refresh and scroll listeners. Every load goes through request, which asks MoneyPresenter for
 * page mPager and fills MoneyLogAdapter; a pull resets mPager to 0 to reload from the start, while
 * scrolling to the last row fetches the next page. The mLoading flag, raised in onStart and
 * cleared in onFinish, stops a new request from starting while one is pending.
 */
package com.zensavik.module.my.money;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.ResponseCallBack;
import com.zensavik.module.my.point.pointLog.PointLogType;
import com.zensavik.util.ProgressHUD;
import com.zensavik.view.refresh.PullRefreshLayout;

import java.util.List;

public class MoneyLogFragment extends Fragment {
    /**
     * Sent as the type parameter; setType must run before the delayed first request for the filter
     * to apply.
     */
    private int typeIndex = 0;//0：全部，1：只查看收入，2：只查看支出

    private View mProgressBar;
    private PullRefreshLayout mRefreshLayout;
    private ListView mListView;
    private MoneyLogAdapter mAdapter;
    private RelativeLayout mFooterView;
    private FragmentActivity mContext;
    private TextView mViewListEmpty;
    private MoneyPresenter mPresenter;

    /**
     * Next page to fetch; page 0 makes the response clear the list before adding results, and each
     * successful response moves it on by one.
     */
    private int mPager = 0;
    private boolean mLoading = false;
    /**
     * Index of the last visible list position, updated on every scroll and compared with the last
     * position when scrolling stops.
     */
    private int mVisibleLastIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        mPresenter = new MoneyPresenter(mContext);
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

        // The Handler is created on the main thread, so request runs there after the 500 ms delay,
        // once the views and presenter exist.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                request();
            }
        }, 500);
        setListener();
    }

    private void initView(View view) {
        mProgressBar = view.findViewById(R.id.rl_progressBar);
        mRefreshLayout = (PullRefreshLayout) view.findViewById(R.id.swipe_refresh);
        mListView = (ListView) view.findViewById(R.id.lv_list);
        mFooterView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.list_view_footer, null);
        mFooterView.setVisibility(View.GONE);
        // Added before setAdapter and not selectable; it starts hidden and is shown only after a
        // full page arrives.
        mListView.addFooterView(mFooterView, null, false);
        mAdapter = new MoneyLogAdapter(mContext);
        mListView.setAdapter(mAdapter);

        mViewListEmpty = (TextView) view.findViewById(R.id.tv_list_empty);
        mViewListEmpty.setText("暂无赚取记录");
        mViewListEmpty.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.cash_log_empty), null, null);

    }

    private void request() {
        // Pull-to-refresh, scroll-to-end and the delayed first load all pass through here, so a
        // call made while loading is simply dropped.
        if (!mLoading) {
            mPresenter.getMoneyLogList(mPager, typeIndex, new ResponseCallBack<List<MoneyLogBean>>() {
                @Override
                public void onStart() {
                    super.onStart();
                    // onStart runs synchronously inside getMoneyLogList before the network call,
                    // so the flag is already set when request returns.
                    mLoading = true;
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
                public void onDataSuccess(int apiCode, String apiDesc, List<MoneyLogBean> data) {
                    super.onDataSuccess(apiCode, apiDesc, data);
                    if (mListView != null) {
                        // A non-zero API code shows the server's message and returns before
                        // anything changes, leaving mPager and the list as they were.
                        if (apiCode != 0) {
                            ProgressHUD.show(mContext, apiDesc);
                            return;
                        }

                        mProgressBar.setVisibility(View.GONE);
                        if (mPager == 0) {
                            mAdapter.clearData();
                        }
                        mAdapter.updateData(data);
                        mPager++;

                        // Fewer than 20 entries is treated as the last page, e.g. 7 rows hide the
                        // footer while 20 keep it showing for another load.
                        if (data.size() < 20) {
                            mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                            mFooterView.setVisibility(View.GONE);
                        } else {
                            mFooterView.setVisibility(View.VISIBLE);
                        }

                        if (mAdapter.getDatas() == null || mAdapter.isEmpty()) {
                            mViewListEmpty.setVisibility(View.VISIBLE);
                        } else {
                            mViewListEmpty.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    private void setListener() {
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!mLoading) {
                    // Resetting the page before request makes the response clear the old rows.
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
                int itemsLastIndex = mAdapter.getCount() - 1;    //数据集最后一项的索引
                // Counts the footer as a list position, e.g. 20 rows, no header and one footer
                // give a last index of 20, which is where a fully scrolled list ends.
                int lastIndex = itemsLastIndex + mListView.getHeaderViewsCount() + mListView.getFooterViewsCount();    //加上底部的loadMoreView项

                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && mVisibleLastIndex == lastIndex) {
                    request();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // First visible plus visible count minus one, e.g. rows 5 through 14 visible gives
                // 5 - 1 + 10 = 14.
                mVisibleLastIndex = firstVisibleItem - 1 + visibleItemCount;
            }
        });
    }

    /**
     * Maps the log type to the index sent to the server; values without a case leave the current
     * index unchanged.
     */
    public void setType(PointLogType type) {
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
        mPresenter.cancelRequest();
    }
}
