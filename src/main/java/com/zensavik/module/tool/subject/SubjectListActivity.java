/*
 * Lists recruiting subjects page by page, with pull-to-refresh and load-more on scroll. onRefresh
 * resets the page counter to 0 and calls getList, which fetches page mPager through
 * SubjectListPresenter. Each non-empty reply appends its rows and advances mPager, and the first
 * page also clears old rows and shows the footer. When scrolling stops with the footer as the last
 * visible row, getList fetches the next page, and an empty reply turns the footer into a "no more
 * data" message. mLoading, set from onStart until onFinish, keeps refresh and load-more from
 * overlapping.
 */
package com.zensavik.module.tool.subject;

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
import com.zensavik.module.tool.subjectDetail.SubjectDetailActivity;
import com.zensavik.view.refresh.PullRefreshLayout;

import java.util.ArrayList;

public class SubjectListActivity extends BaseSwipeBackActivity
        implements PullRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener {
    private PullRefreshLayout mSwipeLayout;
    private RelativeLayout mFooterView;
    private ListView mListView;
    private SubjectListViewAdapter mListAdapter;
    /**
     * Index of the last visible row, counting header and footer, updated on every scroll and read
     * when scrolling stops.
     */
    private int mVisibleLastIndex = 0;
    private Boolean mLoading = false;
    private SubjectListPresenter mPresenter;
    /**
     * Next page to request, starting at 0; it only advances after a reply that contains rows.
     */
    private int mPager = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_list);
        mPresenter = new SubjectListPresenter(this);

        //设置toolbar标题
        TextView title = (TextView) findViewById(R.id.title_bar_title);
        title.setText("招募");

        //初始化下拉刷新
        mSwipeLayout = (PullRefreshLayout)findViewById(R.id.swipe_refresh);
        mSwipeLayout.setOnRefreshListener(this);

        //初始化列表
        mListView = (ListView)findViewById(R.id.list_view_subject_list);
        mListView.setOnScrollListener(this);//监听滚动，滚到底部时加载下一页
        mListView.setOnItemClickListener(this);

        //加载列表尾布局，代码要先初始化再添加
        mFooterView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.list_view_footer, null);
        mFooterView.setVisibility(View.GONE);
        // With isSelectable false the footer takes no item clicks, so onItemClick never receives
        // the footer's position. Older Android versions also require footers to be added before
        // setAdapter.
        mListView.addFooterView(mFooterView, null, false);

        //初始化列表适配器
        mListAdapter = new SubjectListViewAdapter(this);
        mListView.setAdapter(mListAdapter);

        //页面创建后稍作延迟再获取招募列表
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        }, 100);
    }

    @Override
    public void onRefresh() {
        if (mLoading) {
            return;
        }
        // Resetting the page here makes the next success clear the list instead of appending to
        // it, because clearing happens only when mPager is 0.
        mPager = 0;
        if (!mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(true);
        }
        if (mSwipeLayout.isRefreshing()) {
            getList();//如果正在刷新的时候再去加载列表
        }
    }

    public void getList() {
        //获取招募列表
        mPresenter.getList(mPager, new CommonResponseHandler() {
            @Override
            public void onStart() {
                mLoading = true;
                // Each request shows the footer's spinner and hides any earlier "no more data"
                // text.
                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
                TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                descTextView.setVisibility(View.GONE);
                descTextView.setText("");
            }

            @Override
            public void onSubjectListSuccess(ArrayList<SubjectBean> sBeans) {
                // An empty page leaves mPager and the rows unchanged, so a later load-more scroll
                // requests the same page again.
                if (sBeans.size() == 0) {
                    mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                    TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                    descTextView.setVisibility(View.VISIBLE);
                    descTextView.setText("没有更多数据...");
                } else {
                    // Only the first page replaces old rows, and the footer stays GONE until a
                    // first page with rows arrives.
                    if (mPager == 0) {
                        mListAdapter.clearItems();
                        mFooterView.setVisibility(View.VISIBLE);
                    }
                    mPager++;
                    mListAdapter.addItems(sBeans);
                }
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onFinish() {
                // Only the pull-to-refresh spinner is stopped here; a load-more never turns it on,
                // so the check skips it.
                mLoading = false;
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, first visible row 5 with 6 rows visible gives 10.
        mVisibleLastIndex = firstVisibleItem + visibleItemCount - 1;//当前页显示到第几条了
    }

    //监听滚动事件
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        int itemsLastIndex = mListAdapter.getCount() - 1;
        // Header and footer counts are added because scroll indices include them; with 10 items,
        // no header and one footer, lastIndex is 10, the footer's index.
        int lastIndex = itemsLastIndex + mListView.getHeaderViewsCount() + mListView.getFooterViewsCount();
        // Checking only when scrolling comes to rest avoids firing on every scroll event, and
        // mLoading blocks a second request while one is running.
        if (scrollState == SCROLL_STATE_IDLE && mVisibleLastIndex == lastIndex && !mLoading) {
            getList();
        }
    }

    //监听列表点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int newsPosition = position - mListView.getHeaderViewsCount();
        SubjectBean subjectBean = mListAdapter.getItem(newsPosition);//取出被点击的条目
        jump(subjectBean.subject_id);
    }

    //跳转到招募详情
    public void jump(final int subjectId) {
        Intent intent = new Intent(this, SubjectDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("subject_id", subjectId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //顶部返回按钮
    public void clickFinish(View v) {
        super.finish();//直接写finish也可以
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.cancelRequest();
    }
}
