/*
 * Shows a pull-to-refresh, paged list of essence posts for one forum and opens
 * EssenceDetailActivity when a row is tapped. onRefresh resets mPage to 0 and calls loadList,
 * which asks ForumDetailPresenter for that page. Its handler then replaces or appends rows and
 * updates the footer. Scrolling the footer into view while idle loads the next page, and mLoading
 * stops a second load from starting while one is in flight. A DELETE EssenceEvent, or the tab
 * becoming visible, triggers a refresh.
 */
package com.zensavik.module.forum.forumDetail.essence;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.forum.forumDetail.ForumDetailPresenter;
import com.zensavik.util.ProgressHUD;
import com.zensavik.view.refresh.PullRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class EssenceFragment extends ListFragment implements PullRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

    private PullRefreshLayout mSwipeLayout;
    /**
     * Index of the next page to request, which advances only when a page returns rows.
     */
    private int mPage = 0;
    private int mForumId;

    private Context mContext;
    private EssenceAdapter mAdapter;
    private ListView mListView;
    private RelativeLayout mFooterView;
    /**
     * Index of the last row on screen, set by onScroll and compared with the footer's index when
     * scrolling stops.
     */
    private int mLastVisibleItem = 0;
    /**
     * True from onStart to onFinish of a list request.
     */
    private boolean mLoading;
    private ForumDetailPresenter mPresenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        return inflater.inflate(R.layout.fragment_essence, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwipeLayout = (PullRefreshLayout) view.findViewById(R.id.swipe_refresh);
        mSwipeLayout.setOnRefreshListener(this);

        mPresenter = new ForumDetailPresenter(getActivity());
        mListView = getListView();
        mListView.setOnScrollListener(this);
        mAdapter = new EssenceAdapter(getActivity());
        // The footer starts hidden and is added as not selectable, so taps on it are not item
        // clicks.
        mFooterView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.list_view_footer, null);
        mFooterView.setVisibility(View.GONE);
        // The footer is added before setAdapter, which older ListView versions require for
        // footers.
        mListView.addFooterView(mFooterView, null, false);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Unregistering first lets this run again on the same instance without a double
        // registration.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
        // The hosting activity's intent must carry a forum_id extra, because getExtras returns
        // null when the intent has no extras.
        mForumId = getActivity().getIntent().getExtras().getInt("forum_id");
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), EssenceDetailActivity.class);
                // Footer taps never reach here, so position indexes an adapter item.
                int comment_id = mAdapter.getItem(position).comment_id;
                intent.putExtra("comment_id", comment_id);
                intent.putExtra("forum_id", mForumId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, the list reloads from page 0 after a 100 ms delay on
        // the main thread.
        if (isVisibleToUser) {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            }, 100);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onActivityCreated, so the bus stops delivering to this fragment.
        EventBus.getDefault().unregister(this);
    }

    public void loadList() {
        mPresenter.getEssenceList(mPage, mForumId, new CommonResponseHandler() {
            @Override
            public void onStart() {
                mLoading = true;
                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
                TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                descTextView.setVisibility(View.GONE);
                descTextView.setText("");
            }

            @Override
            public void onEssenceListSuccess(ArrayList<EssenceBean> list, IMessage msg) {
                // A non-zero code shows the server message and leaves rows and page unchanged.
                if (msg.code != 0) {
                    ProgressHUD.show(mContext, msg.message);
                } else {
                    // An empty reply clears the old rows only on page 0, and the footer swaps its
                    // spinner for its description text.
                    if (list.size() == 0) {
                        if (mPage == 0) {
                            mAdapter.clearItems();
                            mAdapter.addItems(list);
                        }
                        mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                        TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                        descTextView.setVisibility(View.VISIBLE);
                        descTextView.setText("没有更多数据...");
                    } else {
                        if (mPage == 0) {
                            mAdapter.clearItems();
                            // A first page shorter than 20 rows shows the end description at once.
                            // E.g. 12 rows show it, while 20 rows leave the footer ready for the
                            // next load.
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
                        // Rows are appended and mPage moves on only for a non-empty list, so an
                        // empty or failed load asks for the same page next time.
                        mAdapter.addItems(list);
                        mPage += 1;
                    }
                }
            }

            @Override
            public void onFailure() {
                // Rows and mPage stay as they were, and onFinish still follows and clears
                // mLoading.
                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                ProgressHUD.show(mContext, "网络异常，请稍后重试");
            }

            @Override
            public void onFinish() {
                mLoading = false;
                // Stops the pull spinner whether the load came from a pull, a visibility refresh
                // or the bottom of the list.
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // A refresh is dropped while a load is running, so mPage is never reset mid-load.
        if (!mLoading) {
            mPage = 0;
            // Forces the spinner on for programmatic refreshes, so the next check passes and the
            // load starts.
            if (!mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(true);
            }
            if (mSwipeLayout.isRefreshing()) {
                loadList();
            }
        }
    }

    /**
     * EventBus calls this on the main thread because of its onEventMainThread name, and only
     * DELETE events refresh.
     */
    public void onEventMainThread(EssenceEvent event) {
        if (event.status == EssenceEvent.DELETE) {
            onRefresh();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // This is the footer's position in the ListView. E.g. 20 rows, one footer and no header
        // give 20, so a load starts when the footer is the last visible row.
        int maxItemIndex = mAdapter.getCount() - 1 + mListView.getFooterViewsCount() + mListView.getHeaderViewsCount();
        if (scrollState == SCROLL_STATE_IDLE && mLastVisibleItem == maxItemIndex && !mLoading){
            this.loadList();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // E.g. first visible 15 with 6 rows on screen gives 20.
        mLastVisibleItem = firstVisibleItem + visibleItemCount - 1;
    }
}
