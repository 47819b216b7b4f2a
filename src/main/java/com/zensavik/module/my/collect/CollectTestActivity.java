/*
 * Shows the signed-in user's collected subjects in a pull-to-refresh list, loaded through
 * CollectPresenter with the type "subject", which yields SearchBean rows. The load and refresh
 * cycle matches the organization screen: mLoading is set in onStart and cleared in onFinish so
 * that a pull is ignored mid-request. A successful reply either replaces the adapter rows or shows
 * the empty view when the list is empty. Tapping a row opens one of two detail screens, chosen by
 * the bean's type.
 */
package com.zensavik.module.my.collect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.tool.CDE.CdeDetailActivity;
import com.zensavik.module.tool.search.SearchBean;
import com.zensavik.module.tool.search.SearchListViewAdapter;
import com.zensavik.module.tool.subjectDetail.SubjectDetailActivity;
import com.zensavik.util.ProgressHUD;
import com.zensavik.view.refresh.PullRefreshLayout;

import java.util.ArrayList;

public class CollectTestActivity extends BaseSwipeBackActivity
        implements PullRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    private PullRefreshLayout mSwipeLayout;
    private RelativeLayout mEmptyView;
    private CollectPresenter mPresenter;
    private ListView mListView;
    private SearchListViewAdapter mSearchListViewAdapter;
    /**
     * True from the handler's onStart to its onFinish; onRefresh checks it to avoid starting an
     * overlapping fetch.
     */
    private boolean mLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_test);
        initView();
        // Called after initView because the handler uses the adapter and layout fields that
        // initView assigns.
        getList();
    }

    private void initView() {
        TextView title = (TextView) findViewById(R.id.title_bar_title);
        title.setText("我的试验");
        mSwipeLayout = (PullRefreshLayout) findViewById(R.id.swipe_refresh);
        mSwipeLayout.setOnRefreshListener(this);
        mEmptyView = (RelativeLayout) findViewById(R.id.empty_view);
        mPresenter = new CollectPresenter(this);
        mListView = (ListView) findViewById(R.id.list_view);
        mSearchListViewAdapter = new SearchListViewAdapter(this, "");
        mListView.setAdapter(mSearchListViewAdapter);
        mListView.setOnItemClickListener(this);
    }

    public void getList() {
        // For "subject", the presenter calls onSubjectCollectListSuccess, so that is the only
        // success callback overridden here.
        mPresenter.getList("subject", new CommonResponseHandler() {
            @Override
            public void onStart() {
                mLoading = true;
            }

            @Override
            public void onSubjectCollectListSuccess(ArrayList<SearchBean> list, IMessage msg) {
                // A nonzero code shows the server message and leaves the current rows as they are.
                if (msg.code != 0) {
                    ProgressHUD.show(CollectTestActivity.this, msg.message);
                } else {
                    if (list.size() == 0) {
                        mEmptyView.setVisibility(View.VISIBLE);
                        mSwipeLayout.setVisibility(View.GONE);
                    } else {
                        // Clear then add, so each successful load replaces the rows instead of
                        // appending to them.
                        mSearchListViewAdapter.clearItems();
                        mSearchListViewAdapter.addItems(list);
                    }
                }
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onFinish() {
                // Reached on success, parse failure and network error, so the flag and the spinner
                // are always reset.
                mLoading = false;
                if (mSwipeLayout.isRefreshing())
                    mSwipeLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SearchBean bean = mSearchListViewAdapter.getItem(position);
        // Type 0 opens SubjectDetailActivity with is_search set to true. Any other value opens
        // CdeDetailActivity, which receives only subject_id. Both screens get subject_id as an int
        // extra.
        if (bean.type == 0) {
            Intent intent = new Intent(this, SubjectDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("subject_id", bean.subject_id);
            bundle.putBoolean("is_search", true);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, CdeDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("subject_id", bean.subject_id);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    @Override
    public void onRefresh() {
        // While loading, a pull does nothing. Otherwise the spinner is forced on, and the fetch
        // starts only if the layout then reports itself refreshing.
        if (!mLoading) {
            if (!mSwipeLayout.isRefreshing()){
                mSwipeLayout.setRefreshing(true);
            }
            if (mSwipeLayout.isRefreshing()){
                getList();
            }
        }
    }

    public void clickFinish(View view) {
        super.finish();
    }

}
