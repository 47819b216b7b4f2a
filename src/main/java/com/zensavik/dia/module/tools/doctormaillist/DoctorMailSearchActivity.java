/*
 * Searches the server's contacts for a typed keyword and lists the matches. When SearchLayout
 * reports a search, the keyboard is hidden, the text becomes keyword, and searchContacts posts it
 * as searchKey. The success callback replaces results, which the ContactListAdapter was built
 * over, then refreshes the empty layout. setListener uses the adapter from setViewData, so
 * setViewData must run first. The cancel text and the back key both leave through onBackPressed.
 */
package com.zensavik.dia.module.tools.doctormaillist;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.ItemEventListener;
import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.doctormaillist.DoctorMailDetailBean;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.widget.SearchLayout;
import com.zensavik.dia.common.widget.YYSEmptyLayout;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import collection.ParamMap;
import adapter.ContactListAdapter;
import contact.ContactAddRouter;

/**
 * 搜索页面
 */

public class DoctorMailSearchActivity extends BaseActivity {

    private SearchLayout searchLayout;
    private TextView cancelText;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private YYSEmptyLayout emptyLayout;

    /**
     * Last submitted search text. It starts empty, and no request is sent until the user submits
     * the first search.
     */
    private String keyword = "";
    private List<DoctorMailDetailBean> results = new ArrayList<>();
    /**
     * Request body reused for every search; it holds the searchKey entry and is cleared in
     * onDestroy.
     */
    private ParamMap<String, Object> requestParams = new ParamMap<>();

    private ContactListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.doctor_mail_search_activity;
    }

    @Override
    public void initView() {
        super.initView();
        searchLayout = findViewById(R.id.search_layout);
        cancelText = findViewById(R.id.tv_cancel);
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        emptyLayout = findViewById(R.id.yys_empty_view);
    }

    private void searchContacts() {
        requestParams.put("searchKey", keyword);
        Api.post(HttpUrlList.TOOL_RESEARCHCONTACT_SEARCH_URL, TAG, requestParams, new OnServerCallBack<HttpResult<List<DoctorMailDetailBean>>, List<DoctorMailDetailBean>>() {
            @Override
            public void onSuccess(List<DoctorMailDetailBean> doctorMailDetailBeans) {
                // Old results are cleared first, so a search returning null or an empty list shows
                // the empty layout rather than stale matches.
                results.clear();
                if (!ListUtil.isEmpty(doctorMailDetailBeans)) {
                    results.addAll(doctorMailDetailBeans);
                }
                adapter.notifyDataSetChanged();
                refreshEmptyState();
            }

            @Override
            public void onFailure(int responseCode, String message) {
                // On failure, results keep the previous search's matches, and the empty layout
                // reflects those.
                refreshEmptyState();
            }
        });
    }

    @Override
    public void setViewData() {
        super.setViewData();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        adapter = new ContactListAdapter(mContext, results);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        super.setListener();
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        searchLayout.setOnSearchListener(new SearchLayout.OnSearchListener() {
            @Override
            public void onEdit() {
            }

            @Override
            public void onSearch(String value) {
                hideSoftKeyBord();
                keyword = value;
                searchContacts();
            }
        });
        adapter.setOnItemClickListener(new ItemEventListener() {
            @Override
            public void onItemEvent(View view, int position, String type) {
                // Opens the detail screen with the tapped result's id exactly as the search
                // returned it.
                ContactAddRouter.openDetail(mContext,results.get(position).id);
            }
        });
    }

    private void refreshEmptyState() {
        if (ListUtil.isEmpty(results)) {
            // showEmpty(true) is passed whenever results hold no rows, after both successful and
            // failed searches.
            emptyLayout.showEmpty(true);
        } else {
            emptyLayout.showEmpty(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        results.clear();
        requestParams.clear();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the back key as handled, so the superclass does not also process it
        // after onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.onBackPressed();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }
}
