/*
 * Search screen for one BRINETOR version, started with a ToolsListBean that supplies the tool
 * code, category id and language. On start it loads this user's stored history rows for the
 * version's history type, newest first, into historyList; the same list object is given to
 * SearchHistoryView, so every change to it is followed by refresh or removeItem. A search, typed
 * or taken from history, stores the key (inserting it or moving it to the top) and posts
 * categoryId and searchKey to the version's URL. The response fills subItems with matching items
 * and toolItems with suggested tools. The empty view shows whenever subItems is empty, and tapping
 * an item or a tool opens the detail screen or that tool's route.
 */
package com.zensavik.dia.module.tools.brinetor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import statistics.SearchStatistics;
import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.tools.ToolsListBean;
import com.zensavik.dia.common.config.GlobalData;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.AlertDialogUtils;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.widget.SearchLayout;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.zensavik.dia.module.tools.brinetor.bean.BrinetorSearchWrapperBean;
import com.zensavik.dia.common.bean.tools.brinetor.BRINETORCategoryBean;
import com.zensavik.dia.module.tools.brinetor.widget.SearchHistoryView;
import com.zensavik.dia.storage.DBManager;
import com.zensavik.dia.storage.UserSearchHistory;
import com.zensavik.dia.storage.UserSearchHistoryDao;
import adapter.SearchResultAdapter;
import adapter.ToolResultAdapter;
import collection.ParamMap;
import app.router3.RouterJumpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Search screen for one BRINETOR version. It shows the search history until a search runs, then
 * either the matching items or an empty view listing suggested tools.
 */
public class CTCAEASearchActivity extends BaseActivity {

    private SearchLayout searchLayout;
    private TextView cancelView;
    private SearchHistoryView searchHistoryView;
    private FrameLayout searchResultContainer;
    private ListView resultListView;
    private NestedScrollView emptyView;
    private TextView emptyDescView;
    private RecyclerView recyclerView;

    private SearchResultAdapter searchAdapter;
    private ToolResultAdapter toolsAdapter;

    private ToolsListBean toolsBean;
    /**
     * Holds the last submitted key. An empty key still sends a request but is neither saved to
     * history nor logged.
     */
    private String searchKey = "";
    /**
     * History rows are stored per type. This is the version-4 bucket; initData switches it to
     * "brinetor5", so each version keeps its own history.
     */
    private String historyType = "brinetor4";
    /**
     * The map is reused across searches; each request overwrites both keys.
     */
    private final ParamMap<String, Object> requestParams = new ParamMap<>();

    /**
     * Backing list of searchAdapter: the items that matched the search key.
     */
    private final List<BRINETORCategoryBean> subItems = new ArrayList<>();
    /**
     * Backing list of toolsAdapter: the suggested tools shown in the empty view.
     */
    private final List<ToolsListBean> toolItems = new ArrayList<>();
    /**
     * The same list object is handed to searchHistoryView, so its indexes are the ones the history
     * callbacks receive.
     */
    private final List<UserSearchHistory> historyList = new ArrayList<>();


    /**
     * Any toolCode other than exactly "BRINETOR5", including null, is treated as version 4.
     */
    private boolean isBrinetor5() {
        return TextUtils.equals(toolsBean.toolCode, "BRINETOR5");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.brinetor_search_activity;
    }

    @Override
    public void initData() {
        super.initData();
        toolsBean = (ToolsListBean) getIntent().getSerializableExtra("ToolsListBean");
        if (toolsBean == null) {
            toolsBean = new ToolsListBean();
        }
        if (isBrinetor5()) {
            historyType = "brinetor5";
        }
        // The history must load after historyType is set, because the query filters on it; in the
        // other order a version-5 screen would show version-4 history.
        loadHistory();
    }


    @Override
    public void initView() {
        super.initView();
        searchLayout = (SearchLayout) findViewById(R.id.search_layout);
        cancelView = (TextView) findViewById(R.id.tv_cancel);

        searchHistoryView = (SearchHistoryView) findViewById(R.id.search_history);

        searchResultContainer = (FrameLayout) findViewById(R.id.fl_search);
        resultListView = (ListView) findViewById(R.id.list_view);

        emptyView = (NestedScrollView) findViewById(R.id.empty_view);
        emptyDescView = (TextView) findViewById(R.id.tv_empty_desc);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    }

    @Override
    public void setListener() {
        super.setListener();

        cancelView.setOnClickListener(v -> onBackPressed());

        searchLayout.setOnSearchListener(new SearchLayout.OnSearchListener() {

            @Override
            public void onClear() {
                // Clearing the input shows the history again but leaves the previous results in
                // their lists.
                searchHistoryView.setVisibility(View.VISIBLE);
                searchResultContainer.setVisibility(View.GONE);
            }

            @Override
            public void onSearch(String searchKey) {
                hideSoftKeyBord();
                // The parameter shadows the field, so the field is assigned through the outer
                // instance; requestSearch reads the field.
                CTCAEASearchActivity.this.searchKey = searchKey;
                requestSearch();

                searchHistoryView.setVisibility(View.GONE);
                searchResultContainer.setVisibility(View.VISIBLE);
            }
        });

        searchHistoryView.setOnSearchHistoryListener(new SearchHistoryView.OnSearchHistoryListener() {
            @Override
            public void onHistoryClick(View view, int index) {
                hideSoftKeyBord();
                // The index is valid for historyList because the history view was given that same
                // list.
                searchKey = historyList.get(index).getSearchKey();
                requestSearch();

                // The input box is filled in so it shows the key that was searched.
                searchLayout.setInputContent(searchKey);
                searchHistoryView.setVisibility(View.GONE);
                searchResultContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClearClick(View view) {
                confirmClearHistory();
            }

            @Override
            public void onDeleteClick(View view, int index) {
                deleteHistory(index);
            }
        });


        resultListView.setOnItemClickListener((parent, view, position, id) -> onSubItemClick(parent, view, position, id));

        toolsAdapter.setOnItemClickListener((view, position, tag) -> onToolItemClick(view, position, tag));
    }


    private void onSubItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes subItems directly, since that list backs the ListView's adapter.
        BRINETORCategoryBean subListBean = subItems.get(position);
        Intent intent = new Intent(mContext, BRINETORDetailActivity.class);
        // The chosen id is written into the shared bean before it is passed on. The detail screen
        // therefore gets it both as "brineTorId" and inside the bean.
        toolsBean.brineTorId = subListBean.getBrinetorId();
        intent.putExtra("brineTorId", toolsBean.brineTorId);
        intent.putExtra("ToolsListBean", toolsBean);
        startActivity(intent);
        openActivityAnimation();
    }

    private void onToolItemClick(View view, int position, String tag) {
        if (ListUtil.isEmpty(toolItems)) return;
        // This local variable shadows the field; the route comes from the tapped tool's type,
        // parameter and URL.
        ToolsListBean toolsBean = toolItems.get(position);
        RouterJumpUtils.openRoute(mContext, toolsBean.routingType, toolsBean.routingParameter, toolsBean.routingUrl);
    }

    @Override
    public void setViewData() {
        super.setViewData();
        emptyDescView.setText("没有找到相关内容\n建议尝试使用以下工具进行搜索");
        // The language comes from the bean, which the home screen set from its current tab.
        searchAdapter = new SearchResultAdapter(mContext, subItems, toolsBean.language);
        resultListView.setAdapter(searchAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        toolsAdapter = new ToolResultAdapter(mContext, toolItems);
        recyclerView.setAdapter(toolsAdapter);

        searchHistoryView.setHistoryList(historyList);
    }


    private void requestSearch() {
        // Saving happens before the request, so the key moves into history even if the request
        // fails.
        if (!TextUtils.isEmpty(searchKey)) {
            saveSearchKey();
            SearchStatistics.logSearch(mContext, searchKey, isBrinetor5() ? 5 : 4);
        }
        // For example, categoryId 0 and key "abc" on BRINETOR5 send {categoryId: 0, searchKey:
        // "abc"} to BRINETOR_ITEMNAME_LIST + "5".
        requestParams.put("categoryId", toolsBean.categoryId);
        requestParams.put("searchKey", searchKey);

        // The URL ends in the version digit, e.g. BRINETOR_ITEMNAME_LIST + "5" for BRINETOR5.
        Api.post(HttpUrlList.BRINETOR_ITEMNAME_LIST + (isBrinetor5() ? 5 : 4), TAG, requestParams, new OnServerCallBack<HttpResult<BrinetorSearchWrapperBean>, BrinetorSearchWrapperBean>() {
            @Override
            public void onSuccess(BrinetorSearchWrapperBean data) {
                // Both lists are cleared first, so results from an earlier search never mix with
                // new ones. A null response leaves both empty, which shows the empty view.
                subItems.clear();
                toolItems.clear();

                if (data != null) {
                    if (!ListUtil.isEmpty(data.notEmpty)) {
                        subItems.addAll(data.notEmpty);
                    }

                    if (!ListUtil.isEmpty(data.empty)) {
                        toolItems.addAll(data.empty);
                    }
                }
                // Both adapters must be notified, because both of their backing lists were just
                // replaced.
                toolsAdapter.notifyDataSetChanged();
                searchAdapter.notifyDataSetChanged();

                updateEmptyView();
            }

            @Override
            public void onFailure(int code, String message) {
                updateEmptyView();
            }
        });
    }

    private void updateEmptyView() {
        // The result statistic records only whether any matching item came back, and only for
        // non-empty keys.
        if (!TextUtils.isEmpty(searchKey)) {
            SearchStatistics.logResult(mContext, searchKey, isBrinetor5() ? 5 : 4, ListUtil.isNotEmpty(subItems));
        }

        // Visibility depends only on subItems; suggested tools alone do not hide the empty view.
        if (ListUtil.isEmpty(subItems)) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }


    // region 搜索记录

    /**
     * 加载搜索历史
     */
    private void loadHistory() {
        // Any database error is only printed, leaving historyList empty so the history view shows
        // no rows.
        try {
            List<UserSearchHistory> recordList = DBManager.getInstance(mContext).getDaoSession().getUserSearchHistoryDao()
                    .queryBuilder()
                    .where(
                            UserSearchHistoryDao.Properties.HistoryType.eq(historyType),
                            UserSearchHistoryDao.Properties.UserId.eq(GlobalData.getInstance().getUserId()))
                    .orderDesc(UserSearchHistoryDao.Properties.AddTime)
                    .build()
                    .list();
            // The query returns newest rows first for this type and user. This matches the order
            // saveSearchKey and touchHistory keep afterwards.
            if (ListUtil.isEmpty(recordList)) return;
            historyList.addAll(recordList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查找指定项索引
     * 不存在返回-1
     */
    private int indexOfHistory(String searchKey) {
        // This is a linear scan with an exact match; since saveSearchKey never adds a key that
        // already exists, a key appears at most once.
        for (int i = 0; i < historyList.size(); i++) {
            if (TextUtils.equals(historyList.get(i).getSearchKey(), searchKey)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 清除搜索历史
     */
    private void clearHistory() {
        // All rows in the list are deleted in one transaction, then the in-memory list is emptied
        // and the view redrawn.
        DBManager.getInstance(mContext).getDaoSession().getUserSearchHistoryDao().deleteInTx(historyList);
        historyList.clear();
        searchHistoryView.refresh();
    }

    /**
     * 删除某项历史纪录
     */
    private void deleteHistory(int position) {
        if (ListUtil.isEmpty(historyList)) return;
        // Out-of-range positions are ignored rather than throwing.
        if (position < 0 || position > historyList.size() - 1) return;
        UserSearchHistory userSearchHistory = historyList.get(position);
        // A row with id 0 is treated as never stored, so it is only removed from the list.
        if (userSearchHistory.getId() != 0L) {
            DBManager.getInstance(mContext).getDaoSession().getUserSearchHistoryDao().delete(userSearchHistory);
        }
        historyList.remove(position);
        // Only the one removed row is updated in the view, instead of a full refresh.
        searchHistoryView.removeItem(position);
    }

    /**
     * 添加搜索记录并排序
     */
    private void saveSearchKey() {
        //如果已有搜索项，提升到顶部
        int index = indexOfHistory(searchKey);
        if (index == -1) {
            UserSearchHistory userSearchHistory = createHistory();
            // The returned row id is stored on the object so later update or delete calls reach
            // that row.
            long id = DBManager.getInstance(mContext).getDaoSession().insert(userSearchHistory);
            userSearchHistory.setId(id);
            // Inserting at index 0 keeps the list newest first without sorting.
            historyList.add(0, userSearchHistory);
            searchHistoryView.refresh();
        } else {
            // An existing key gets a new timestamp instead of a duplicate row.
            touchHistory(index);
        }
    }

    private UserSearchHistory createHistory() {
        UserSearchHistory userSearchHistory = new UserSearchHistory();
        userSearchHistory.setUserId(GlobalData.getInstance().getUserIdUseInt());
        userSearchHistory.setAddTime(System.currentTimeMillis());
        userSearchHistory.setSearchKey(searchKey);
        userSearchHistory.setHistoryType(historyType);

        return userSearchHistory;
    }

    private static int compareByTimeDesc(UserSearchHistory o1, UserSearchHistory o2) {
        // The sign of the long difference is compared rather than cast to int, which could
        // overflow. For example, o1 at 2000 and o2 at 1000 give r = 1000, so -1 is returned and o1
        // sorts first.
        long r = o1.getAddTime() - o2.getAddTime();
        if (r > 0) {
            return -1;
        } else if (r < 0) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * 更新搜索时间并重新排序
     */
    private void touchHistory(int index) {
        if (historyList.size() == 0) {
            return;
        }
        if (index < 0 || index > historyList.size() - 1) {
            return;
        }
        UserSearchHistory userSearchHistory = historyList.get(index);
        // The current time is normally the latest, so after the sort this entry moves to index 0.
        userSearchHistory.setAddTime(System.currentTimeMillis());
        DBManager.getInstance(mContext).getDaoSession().getUserSearchHistoryDao().update(userSearchHistory);
        // The list is re-sorted newest first because one timestamp changed; the view is refreshed
        // afterwards since it shares the list.
        Collections.sort(historyList, (o1, o2) -> compareByTimeDesc(o1, o2));
        searchHistoryView.refresh();
    }

    /**
     * 确认清空搜索记录
     */
    private void confirmClearHistory() {
        // The dialog asks whether to clear all history, with "否" (no) and "是" (yes) as its
        // buttons.
        AlertDialogUtils.newInstance(mContext)
                .setOnDismissListener(this::onClearDialogResult)
                .showDialog("是否要清除所有的历史记录？", "否", "是");
    }

    /**
     * Only result 1 clears the history; any other dismissal leaves it untouched.
     */
    private void onClearDialogResult(int which) {
        if (which == 1) {//点击了确定，直接清除
            clearHistory();
        }
    }

    // endregion
}
