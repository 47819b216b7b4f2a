/*
 * Shows the signed-in user's collected organizations in a pull-to-refresh list, loaded through
 * CollectPresenter with the type "organization". onCreate builds the views and starts the first
 * load, and each later pull calls getList again. A shared mLoading flag is set in the handler's
 * onStart and cleared in onFinish, so onRefresh can skip a pull while a request is in flight. A
 * successful reply with code 0 either replaces the adapter rows or, when the list is empty, swaps
 * the list for the empty view. Tapping a row opens OrganizationDetailActivity for that
 * organization.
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
import com.zensavik.module.tool.organization.OrganizationListAdapter;
import com.zensavik.module.tool.organization.OrganizationListBean;
import com.zensavik.module.tool.organizationDetail.OrganizationDetailActivity;
import com.zensavik.util.ProgressHUD;
import com.zensavik.view.refresh.PullRefreshLayout;

import java.util.ArrayList;

public class CollectOrganizationActivity extends BaseSwipeBackActivity
        implements PullRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    /**
     * Hidden with GONE, together with the list it wraps, when a successful load returns no items.
     */
    private PullRefreshLayout mSwipeLayout;
    private RelativeLayout mEmptyView;
    private CollectPresenter mPresenter;
    private ListView mListView;
    private OrganizationListAdapter mOrganizationListAdapter;
    /**
     * True from the request's onStart to its onFinish; onRefresh reads it so that a second fetch
     * does not start while one is running.
     */
    private boolean mLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_organization);
        initView();
        // The first load runs only after initView, because the response handler writes to the
        // adapter and layout fields that initView assigns.
        getList();
    }

    private void initView() {
        TextView title = (TextView) findViewById(R.id.title_bar_title);
        title.setText("我的机构");
        mSwipeLayout = (PullRefreshLayout) findViewById(R.id.swipe_refresh);
        mSwipeLayout.setOnRefreshListener(this);
        mEmptyView = (RelativeLayout) findViewById(R.id.empty_view);
        mPresenter = new CollectPresenter(this);
        mListView = (ListView) findViewById(R.id.list_view);
        mOrganizationListAdapter = new OrganizationListAdapter(this);
        mListView.setAdapter(mOrganizationListAdapter);
        mListView.setOnItemClickListener(this);
    }

    public void getList() {
        mPresenter.getList("organization", new CommonResponseHandler() {
            @Override
            public void onStart() {
                mLoading = true;
            }

            @Override
            public void onOrganizationCollectListSuccess(ArrayList<OrganizationListBean> list, IMessage msg) {
                // Any nonzero code counts as an error and its message is shown. The parsed list is
                // then ignored, and the adapter keeps the rows it already had.
                if (msg.code != 0) {
                    ProgressHUD.show(CollectOrganizationActivity.this, msg.message);
                } else {
                    if (list.size() == 0) {
                        mEmptyView.setVisibility(View.VISIBLE);
                        mSwipeLayout.setVisibility(View.GONE);
                    } else {
                        // Clearing before adding makes each successful load replace the rows
                        // instead of appending, so repeated pulls do not duplicate entries.
                        mOrganizationListAdapter.clearItems();
                        mOrganizationListAdapter.addItems(list);
                    }
                }
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onFinish() {
                // onFinish is reached after success, parse failure and network error alike, so the
                // flag and the spinner are reset on every outcome.
                mLoading = false;
                if (mSwipeLayout.isRefreshing())
                    mSwipeLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter directly. The bean's organization_id travels to the detail
        // screen as a string extra under the key "organization_id".
        OrganizationListBean bean = mOrganizationListAdapter.getItem(position);
        Intent intent = new Intent(this, OrganizationDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("organization_id", bean.organization_id);
        intent.putExtras(bundle);
        startActivity(intent);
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
