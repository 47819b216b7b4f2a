/*
 * Shows search results for a keyword passed in the launching intent. onCreate reads the keyword,
 * builds the adapter with it, and 100 ms later calls onRefresh, which turns on the pull-to-refresh
 * spinner and asks SearchPresenter for the list. The presenter reports back through a
 * CommonResponseHandler: onStart sets mLoading, a non-empty result replaces the adapter's rows,
 * and onFinish clears mLoading and stops the spinner. Tapping a row opens a detail screen chosen
 * by the row's type.
 */
package com.zensavik.module.tool.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.tool.CDE.CdeDetailActivity;
import com.zensavik.module.tool.subjectDetail.SubjectDetailActivity;
import com.zensavik.view.refresh.PullRefreshLayout;

import java.util.ArrayList;

public class SearchListActivity extends BaseSwipeBackActivity
        implements PullRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {
    private PullRefreshLayout mSwipeLayout;
    private ListView mListView;
    private SearchListViewAdapter mListAdapter;
    /**
     * Set from the handler's onStart until onFinish; onRefresh checks it so a pull during a
     * running request does not start a second one.
     */
    private Boolean mLoading = false;
    private SearchPresenter mPresenter;
    private String mKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The starting intent must carry extras with a "keyword" string; with no extras at all
        // getExtras() returns null and this line throws.
        mKeyword = getIntent().getExtras().getString("keyword");
        mPresenter = new SearchPresenter(this);
        initView();
        //页面创建后稍作延迟再获取查询结果
        Handler handler = new Handler();
        // Posted to the main thread's queue, so the first load starts after onCreate has returned
        // rather than inside it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        }, 100);
    }

    public void initView() {
        setContentView(R.layout.activity_search_list);

        //设置toolbar标题
        TextView title = (TextView) findViewById(R.id.title_bar_title);
        title.setText("查询结果");

        //初始化下拉刷新
        mSwipeLayout = (PullRefreshLayout) findViewById(R.id.swipe_refresh);
        mSwipeLayout.setOnRefreshListener(this);

        //初始化列表
        mListView = (ListView) findViewById(R.id.list_view_search_list);
        mListView.setOnItemClickListener(this);

        //初始化列表适配器
        mListAdapter = new SearchListViewAdapter(this, mKeyword);
        mListView.setAdapter(mListAdapter);
    }

    @Override
    public void onRefresh() {
        if (mLoading) {
            return;
        }
        // Lets the automatic first load show the same spinner as a manual pull; getList then runs
        // only while the layout reports refreshing.
        if (!mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(true);
        }
        if (mSwipeLayout.isRefreshing()) {
            getList();//如果正在刷新的时候再去刷新调用getList方法
        }
    }

    public void getList() {
        //获取查询结果列表
        mPresenter.getList(mKeyword, new CommonResponseHandler() {
            @Override
            public void onStart() {
                mLoading = true;
            }

            @Override
            public void onSearchListSuccess(ArrayList<SearchBean> sBeans) {
                // An empty result returns early, so rows from an earlier search stay on screen.
                if (sBeans.size() == 0) {
                    return;
                }
                // Clearing before adding makes a refresh replace the rows instead of appending
                // duplicates; addItems then notifies the list.
                mListAdapter.clearItems();
                mListAdapter.addItems(sBeans);
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onFinish() {
                // Runs after both success and failure, so mLoading cannot stay true and block
                // later refreshes.
                mLoading = false;
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
            }
        });
    }

    //监听列表点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView positions count header views, so subtracting them gives the adapter index; no
        // headers are added here, so the count is 0.
        int newsPosition = position - mListView.getHeaderViewsCount();
        SearchBean search = mListAdapter.getItem(newsPosition);//取出被点击的条目
        Intent intent;
        Bundle bundle;

        // Type 0 opens SubjectDetailActivity with is_search set, type 1 opens CdeDetailActivity,
        // and any other type opens nothing.
        if (search.type == 0) {
            intent = new Intent(this, SubjectDetailActivity.class);
            bundle = new Bundle();
            bundle.putInt("subject_id", search.subject_id);
            bundle.putBoolean("is_search", true);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if (search.type == 1) {
            intent = new Intent(this, CdeDetailActivity.class);
            bundle = new Bundle();
            bundle.putInt("subject_id", search.subject_id);
            intent.putExtras(bundle);
            startActivity(intent);
        }

    }

    //顶部返回按钮
    public void clickFinish(View v) {
        super.finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The presenter's cancelRequest is called each time the screen stops, whether or not a
        // search is still pending.
        mPresenter.cancelRequest();
    }
}
