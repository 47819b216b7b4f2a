/*
 * Fetches the user's agreement list from the server and shows it in a pull-to-refresh ListView,
 * with a placeholder when nothing comes back. The activity and the adapter share one list
 * instance, which loadAgreements refills in place before notifying the adapter. Tapping a row
 * opens the detail screen with that row's bean. When a new intent reaches an existing instance,
 * the activity starts a refresh.
 */
package com.zensavik.dia.elbenia;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.zensavik.dia.elbenia.bean.ElbeNiaListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

import java.util.ArrayList;
import java.util.List;

import elbenia.ElbeNiaAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import res.LayoutIds;
import res.ViewIds;

/**
 * 劳务协议列表
 */
public class ElbeNiaListActivity extends BaseActivity {


    private SmartRefreshLayout refreshLayout;
    private ListView listView;
    private LorneRelEmptyLayout emptyLayout;

    private ElbeNiaAdapter adapter;
    /**
     * Handed to the adapter in setViewData. It must be changed in place, never reassigned, or the
     * adapter would keep showing the old list.
     */
    private List<ElbeNiaListBean> agreementList = new ArrayList<>();

    /**
     * 打开协议详情界面
     */
    private void openDetailActivity(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(mContext, ElbeNiaDetailActivity.class);
        // The click position indexes this list directly. That works because the adapter is built
        // on the same list instance.
        intent.putExtra("ElbeNiaListBean", agreementList.get(position));
        startActivity(intent);
        openActivityAnimation();
    }

    /**
     * 下拉刷新
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // A pull reloads the whole list. Load-more is switched off in setListener, so there is no
        // paging.
        loadAgreements();
    }

    /**
     * 更新空界面状态
     */
    private void updateEmptyView() {
        // The placeholder is shown when the list holds no items and hidden otherwise.
        emptyLayout.showEmptyView(ListUtil.isEmpty(agreementList));
    }

    /**
     * 请求数据
     */
    public void loadAgreements() {
        Api.get(HttpUrlList.MDUSERPROTOCOL_LIST_URL, TAG, new OnServerCallBack<HttpResult<List<ElbeNiaListBean>>, List<ElbeNiaListBean>>() {
            @Override
            public void onSuccess(List<ElbeNiaListBean> list) {
                // The refresh indicator is stopped on both the success and the failure path, so it
                // never keeps spinning.
                refreshLayout.finishRefresh();
                // Clearing before adding makes a refresh replace the rows rather than append to
                // them. For example, 3 rows followed by an empty response leaves 0 rows and shows
                // the placeholder.
                agreementList.clear();
                if (!ListUtil.isEmpty(list)) {
                    agreementList.addAll(list);
                }
                updateEmptyView();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the previously loaded rows are kept, and the placeholder reflects
                // them.
                refreshLayout.finishRefresh();
                updateEmptyView();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_labor_agreement_list;
    }

    @Override
    public void initView() {
        super.initView();
        refreshLayout = findViewById(ViewIds.labor_agreement_refresh_layout);
        listView = findViewById(ViewIds.labor_agreement_list_view);
        emptyLayout = findViewById(ViewIds.labor_agreement_empty_view);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Guards against an intent arriving before initView has found the view. autoRefresh fires
        // the refresh listener, which calls loadAgreements.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        listView.setOnItemClickListener((parent, view, position, id) -> openDetailActivity(parent, view, position, id));
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setViewData() {
        super.setViewData();
        // The adapter must exist before loadAgreements, because onSuccess calls
        // notifyDataSetChanged on it.
        adapter = new ElbeNiaAdapter(mContext, agreementList);
        listView.setAdapter(adapter);
        loadAgreements();
    }
}
