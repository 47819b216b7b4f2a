/*
 * Shows a paged, pull-to-refresh list of laws and opens the tapped one in LawDetailActivity. A
 * pull resets mPager to 0, and scrolling to the footer while the list is idle asks for page
 * mPager. LawPresenter calls onStart before queuing and onFinish after either outcome; those
 * callbacks set and clear mLoading, which both triggers check so their loads don't overlap. The
 * first non-empty page replaces the rows, later pages append, and an empty page turns the footer
 * into an end-of-data notice.
 */
package com.zensavik.module.tool.law;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.tool.lawDetail.LawDetailActivity;
import com.zensavik.view.refresh.PullRefreshLayout;

import java.util.ArrayList;

public class LawActivity extends BaseSwipeBackActivity implements PullRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    private LawPresenter mPresenter;
    private LawListViewAdapter mListAdapter;
    private PullRefreshLayout mSwipeLayout;
    private ListView mListView;
    /**
     * Adapter position of the last visible row, written by onScroll and read when scrolling stops.
     */
    private int mVisibleLastIndex = 0;
    private RelativeLayout mFooterView;
    /**
     * Page to request next; 0 makes the following success replace the rows.
     */
    private int mPager = 0;
    /**
     * True from the presenter's onStart until its onFinish, on success or failure.
     */
    private Boolean mLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_law);

        TextView titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        titleBarTitle.setText("法规");

        mPresenter = new LawPresenter(this);

        // swipe layout
        mSwipeLayout = (PullRefreshLayout) findViewById(R.id.swipe_refresh);
        mSwipeLayout.setOnRefreshListener(this);

        // list view
        mListView = (ListView) findViewById(R.id.list_view_subject_list);
        mListView.setOnScrollListener(this);
        mListView.setOnItemClickListener(this);

        // Not selectable (false below) and GONE until the first page arrives, so an empty list
        // shows no spinner row.
        mFooterView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.list_view_footer, null);
        mFooterView.setVisibility(View.GONE);
        mListView.addFooterView(mFooterView, null, false);

        mListAdapter = new LawListViewAdapter(this);
        mListView.setAdapter(mListAdapter);

        // 访问数据
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        }, 100);
    }

    @Override
    public void onRefresh() {
        if (!mLoading) {
            mPager = 0;
            if (!mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(true);
            }
            // Only loads when the layout reports refreshing, which the lines above have just
            // ensured for programmatic calls.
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
                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
                TextView desc = (TextView) mFooterView.findViewById(R.id.desc);
                desc.setVisibility(View.GONE);
                desc.setText("");
            }

            @Override
            public void onLawListSuccess(ArrayList<LawBean> list) {
                // An empty page leaves mPager unchanged, so the next scroll to the footer requests
                // the same page again.
                if (list.size() == 0) {
                    mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                    TextView desc = (TextView) mFooterView.findViewById(R.id.desc);
                    desc.setVisibility(View.VISIBLE);
                    desc.setText("没有更多数据...");
                } else {
                    // Example: a refresh with a 20-item reply clears the old rows, shows the
                    // footer and moves mPager from 0 to 1; the next scroll load then appends page
                    // 1.
                    if (mPager == 0) {
                        mListAdapter.clearItems();
                        mFooterView.setVisibility(View.VISIBLE);
                    }
                    mPager++;
                    mListAdapter.addItems(list);
                }
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onFinish() {
                mLoading = false;
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Maps the list position to the adapter index; the footer can't be clicked because it was
        // added as not selectable.
        position = position - mListView.getHeaderViewsCount();
        LawBean bean = mListAdapter.getItem(position);
        Intent i = new Intent(this, LawDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("law_id", bean.law_id);
        i.putExtras(bundle);
        this.startActivity(i);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mVisibleLastIndex = firstVisibleItem + visibleItemCount - 1;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        int itemsLastIndex = mListAdapter.getCount() - 1;    //数据集最后一项的索引
        // Example: 10 items, no headers and one footer give 9 + 0 + 1 = 10, so a load fires only
        // when the footer row itself is visible, the list is idle and no load or refresh is
        // running.
        final int lastIndex = itemsLastIndex + mListView.getHeaderViewsCount() + mListView.getFooterViewsCount();
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && mVisibleLastIndex == lastIndex
                && !mLoading && !mSwipeLayout.isRefreshing()) {
            getList();
        }
    }

    public void clickFinish(View v) {
        super.finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        // 关闭请求
        mPresenter.cancelRequest();
    }
}
