/*
 * Shows a paged list of hot answers with pull-to-refresh and load-more on scroll. Each load goes
 * through ForumIndexPresenter.getHotAnswerList for the current mPage. The handler's onStart sets
 * mLoading and onFinish clears it; refresh and scroll both check that flag, so only one request
 * runs at a time. A pull resets mPage to 0 and replaces the adapter contents, while a scroll to
 * the footer appends the next page. The footer row shows either a spinner or a no-more-data
 * message.
 */
package com.zensavik.module.forum.forumIndex;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.util.ProgressHUD;
import com.zensavik.view.refresh.PullRefreshLayout;

import java.util.ArrayList;

public class AnswerFragment extends ListFragment implements PullRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {
    private Context mContext;
    /**
     * True between the handler's onStart and onFinish; onRefresh and onScrollStateChanged skip new
     * requests while it is set.
     */
    private boolean mLoading;
    private PullRefreshLayout mSwipeLayout;
    private AnswerListAdapter mAdapter;
    private ListView mListView;
    private RelativeLayout mFooterView;
    private ForumIndexPresenter mPresenter;

    /**
     * Next page to request, starting at 0; it only advances after a non-empty page is appended.
     */
    private int mPage = 0;
    /**
     * Adapter position of the last row on screen, kept by onScroll and read by
     * onScrollStateChanged.
     */
    private int mLastVisibleItem = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        View rootView = inflater.inflate(R.layout.fragment_answer, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwipeLayout = (PullRefreshLayout) view.findViewById(R.id.swipe_refresh);
        mSwipeLayout.setOnRefreshListener(this);
        mPresenter = new ForumIndexPresenter(mContext);
        mListView = getListView();
        mListView.setOnScrollListener(this);
        mAdapter = new AnswerListAdapter(mContext);

        // The footer starts hidden and stays so until a non-empty first page arrives; it is not
        // selectable, so taps on it do nothing.
        mFooterView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.list_view_footer, null);
        mFooterView.setVisibility(View.GONE);
        // The footer is added here, before setAdapter runs in onActivityCreated, because older
        // ListView versions only accept footers before an adapter is set.
        mListView.addFooterView(mFooterView, null, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mListView.setAdapter(mAdapter);
        // Only loads now if the page is already visible; a fragment shown later is loaded through
        // setUserVisibleHint instead.
        if (getUserVisibleHint()) {
            // The refresh is posted 100 ms later on this thread's looper rather than run inline.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    onRefresh();
                }
            }, 100);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    onRefresh();
                }
            }, 100);
        }
    }

    public void getList() {
        mPresenter.getHotAnswerList(mPage, new CommonResponseHandler() {
            @Override
            public void onStart() {
                mLoading = true;
                // The spinner is shown and the old message cleared, so the footer reads as loading
                // until the response decides what to show.
                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
                TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                descTextView.setVisibility(View.GONE);
                descTextView.setText("");
            }

            @Override
            public void onHotAnswerSuccess(ArrayList<OrganizationHotAnswerBean> list, IMessage msg) {
                // A non-zero code from the server is shown as a message and leaves the list and
                // mPage unchanged.
                if (msg.code != 0) {
                    ProgressHUD.show(mContext, msg.message);
                } else {
                    if (list.size() == 0) {
                        // An empty first page clears any old rows; an empty later page keeps them
                        // and only switches the footer to the end message.
                        if (mPage == 0) {
                            mAdapter.clearItem();
                            mAdapter.addItems(list);
                        }
                        mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                        TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                        descTextView.setVisibility(View.VISIBLE);
                        descTextView.setText("没有更多数据...");
                    } else {
                        if (mPage == 0) {
                            mAdapter.clearItem();
                            // A first page with fewer than 20 items counts as the last, so the end
                            // message appears at once; with 20 or more the footer shows the empty
                            // text line.
                            if (list.size() < 20) {
                                mFooterView.setVisibility(View.VISIBLE);
                                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                                TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                                descTextView.setVisibility(View.VISIBLE);
                                descTextView.setText("没有更多数据...");
                            } else {
                                mFooterView.setVisibility(View.VISIBLE);
                                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                                mFooterView.findViewById(R.id.desc).setVisibility(View.VISIBLE);
                            }
                        }
                        mAdapter.addItems(list);
                        // Example: the first page returns 20 items, mPage goes from 0 to 1, and
                        // the next scroll to the footer requests page=1.
                        mPage++;
                    }
                }
            }

            @Override
            public void onFailure() {
                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                // mPage is not advanced, so the next scroll or pull retries the same page.
                ProgressHUD.show(mContext, "网络异常，请稍后重试");
            }

            @Override
            public void onFinish() {
                mLoading = false;
                // The pull animation is stopped here for both success and failure, since onFinish
                // follows either.
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // If a load is already running the pull is ignored; that load's onFinish then stops the
        // animation.
        if (!mLoading) {
            mPage = 0;
            // 如果已经在刷新了，怎不再触发一次刷新
            if (!mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(true);
            }

            if (mSwipeLayout.isRefreshing()) {
                getList();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Position of the last row including header and footer rows. Example: 20 items, one
        // footer, no headers gives 20, which is the footer's position.
        int maxItemIndex = mAdapter.getCount() - 1 + mListView.getFooterViewsCount() + mListView.getHeaderViewsCount();
        // Loads more only once scrolling has stopped with the footer as the last visible row.
        if (scrollState == SCROLL_STATE_IDLE && mLastVisibleItem == maxItemIndex && !mLoading) {
            getList();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: first visible row 12 with 9 rows on screen gives 12 + 9 - 1 = 20.
        mLastVisibleItem = firstVisibleItem + visibleItemCount - 1;
    }
}
