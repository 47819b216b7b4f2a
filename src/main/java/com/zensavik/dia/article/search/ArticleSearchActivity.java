/*
 * Search start screen. It keeps a newest-first history of at most 20 keywords stored through
 * SpUtils, shows a monthly hot-article list fetched from the server, and opens
 * ArticleSearchResultActivity for each search. historyKeys holds the full history and displayKeys
 * holds what the history adapter shows: either the newest two or all of them, depending on
 * historyWidget.historyVisible. Every history change goes through refreshHistory, which rebuilds
 * displayKeys, hides or shows the widget and updates the empty view. setListener dereferences
 * historyAdapter, hotAdapter and searchPresenter, which setViewData creates, so setViewData must
 * run first.
 */
package com.zensavik.dia.article.search;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zensavik.dia.article.search.widget.ArticleSearchHistoryWidget;
import com.zensavik.dia.article.search.widget.HotArticleWidget;
import com.zensavik.dia.article.search.widget.SearchWidget;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.article.ArticleListBean;
import com.zensavik.dia.common.config.MessageEvent;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

import analytics.ArticleSearchPresenter;

import app.ui.listener.ItemEventListener;

import app.resource4.LayoutIds;

import app.resource4.ViewIds;

import app.router3.RouterJumpUtils;

import adapter.HistoryAdapter;
import adapter.HotArticleAdapter;

import storage.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArticleSearchActivity extends BaseActivity {
    private SearchWidget searchWidget;
    private TextView cancelView;
    private HotArticleWidget hotWidget;
    private LorneRelEmptyLayout emptyLayout;
    private ArticleSearchHistoryWidget historyWidget;
    /**
     * Newest first, with no duplicates and at most 20 entries. This list is written to storage.
     */
    private List<String> historyKeys = new ArrayList<>();
    /**
     * The list handed to HistoryAdapter. It is refilled with clear and addAll followed by
     * notifyDataSetChanged, so its contents follow historyKeys filtered by the widget's flag.
     */
    private List<String> displayKeys = new ArrayList<>();
    private HistoryAdapter historyAdapter;
    private HotArticleAdapter hotAdapter;
    private List<ArticleListBean> hotArticles = new ArrayList<>();
    private ArticleSearchPresenter searchPresenter;

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_article_search;
    }

    @Override
    public void initView() {
        super.initView();
        searchWidget = findViewById(ViewIds.article_search_layout);
        cancelView = findViewById(ViewIds.tv_article_cancel_search);
        emptyLayout = findViewById(ViewIds.yys_article_empty_view);
        hotWidget = findViewById(ViewIds.yys_article_hot);
        historyWidget = findViewById(ViewIds.yys_article_search_history);
    }

    /**
     * Receives the keyword that ArticleSearchResultActivity posts under this tag. The keyword goes
     * into the search box, moves to the front of the history, and the history is written to
     * storage at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackInfo(MessageEvent<Object> event) {
        if (event != null && TextUtils.equals(event.getTag(), "message_add_article_history_key")) {
            String content = (String) event.getData();
            searchWidget.setInputContent(content);
            saveHistory(content);
            persistHistory();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration lasts from onStart until here, so events posted while the result screen is
        // on top still reach this paused activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        persistHistory();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
        searchWidget.setOnSearchListener(new SearchWidget.OnSearchListener() {
            @Override
            public void onSearch(String keyword) {
                // An empty keyword neither records nor searches, but the keyboard is still hidden.
                if (!TextUtils.isEmpty(keyword)) {
                    saveHistory(keyword);
                    search(keyword);
                }
                hideSoftKeyBord();
            }

            @Override
            public void onClear() {

            }
        });
        historyWidget.setOnOperationCallBack(new ArticleSearchHistoryWidget.OnOperationCallBack() {
            @Override
            public void onShowHistory() {
                // Shows every stored key, whatever the widget's flag says.
                displayKeys.clear();
                displayKeys.addAll(historyKeys);
                historyAdapter.notifyDataSetChanged();
            }

            @Override
            public void onClear() {
                clearHistory();
            }
        });
        historyAdapter.setOnItemClickListener(new ItemEventListener() {
            @Override
            public void onItemEvent(View view, int position, String extra) {
                // The position indexes displayKeys, the list the adapter shows. The key is then
                // removed from historyKeys by value. An extra of "delete" removes it; any other
                // extra searches for it.
                String key = displayKeys.get(position);
                if (TextUtils.equals(extra, "delete")) {
                    historyKeys.remove(key);
                    refreshHistory();
                } else {
                    searchWidget.setInputContent(key);
                    search(key);
                }
            }
        });
        hotAdapter.setOnItemClickListener(new ItemEventListener() {
            @Override
            public void onItemEvent(View view, int position, String extra) {
                ArticleListBean item = hotArticles.get(position);
                searchPresenter.recordItemClick();
                RouterJumpUtils.openRoute(mContext, "md_article_detail", String.valueOf(item.id), item.shareUrl,
                        RouterJumpUtils.buildRouterJson("inner_router_article_search", "", ""));
            }
        });
    }

    @Override
    public void setViewData() {
        super.setViewData();
        initHistory();
        initHot();
        searchPresenter = new ArticleSearchPresenter(mContext);
        searchPresenter.reportPageEnter();
    }

    /**
     * Example: with [a, b, c], saving "b" removes it to give [a, c] and reinserts it at the front
     * as [b, a, c]. Each call inserts one key, so when a new key makes 21 entries, removing index
     * 20 (the oldest) brings the list back to 20.
     */
    private void saveHistory(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (historyKeys.contains(key)) {
            historyKeys.remove(key);
        }
        historyKeys.add(0, key);
        if (historyKeys.size() > 20) {
            historyKeys.remove(20);
        }
        refreshHistory();
    }

    private void refreshHistory() {
        if (historyKeys.size() == 0) {
            historyWidget.setVisibility(View.GONE);
        } else {
            historyWidget.setVisibility(View.VISIBLE);
        }
        displayKeys.clear();
        // While the widget's flag is set, only the two most recent keys are listed
        if (historyWidget.historyVisible) {
            for (int i = 0; i < historyKeys.size(); i++) {
                if (i < 2) {
                    displayKeys.add(historyKeys.get(i));
                }
            }
        } else {
            displayKeys.addAll(historyKeys);
        }
        historyAdapter.notifyDataSetChanged();
        // The show-all control is offered only when at least two keys are listed. With the flag
        // set and five keys stored, two are listed, so it appears.
        historyWidget.setShowHistoryVisible(displayKeys.size() >= 2);
        updateEmptyView();
    }

    private void refreshHot() {
        hotWidget.setVisibility(ListUtil.isNotEmpty(hotArticles) ? View.VISIBLE : View.GONE);
        updateEmptyView();
    }

    private void clearHistory() {
        historyKeys.clear();
        displayKeys.clear();
        refreshHistory();
    }

    /**
     * No request parameters are sent. A success appends the results and refreshes the hot section.
     * A failure changes nothing, so the hot widget keeps the visibility it had.
     */
    private void loadHotArticles() {
        Api.post(HttpUrlList.ARTICLE_MONTH_HOT_LIST,
                TAG,
                null,
                new OnServerCallBack<HttpResult<List<ArticleListBean>>, List<ArticleListBean>>() {
                    @Override
                    public void onSuccess(List<ArticleListBean> bean) {
                        hotArticles.addAll(bean);
                        hotAdapter.notifyDataSetChanged();
                        refreshHot();
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {

                    }
                });
    }

    /**
     * Moves the key to the front of the history and records the search. It then passes the key as
     * the "searchKey" extra, which ArticleSearchResultActivity.initData reads.
     */
    private void search(String key) {
        saveHistory(key);
        searchPresenter.recordSearch(key);
        Intent intent = new Intent(mContext, ArticleSearchResultActivity.class);
        intent.putExtra("searchKey", key);
        startActivity(intent);
        openActivityAnimation();
    }

    private void initHistory() {
        // An empty list is the default when nothing has been stored yet under this key.
        ArrayList<String> list = SpUtils.get("key_article_search_history", new ArrayList<>());
        if (ListUtil.isNotEmpty(list)) {
            historyKeys.addAll(list);
        }
        // The adapter must exist before refreshHistory, which calls notifyDataSetChanged on it.
        historyAdapter = new HistoryAdapter(mContext, displayKeys);
        historyWidget.setAdapter(historyAdapter);
        refreshHistory();
    }

    private void initHot() {
        hotAdapter = new HotArticleAdapter(mContext, hotArticles);
        hotWidget.setAdapter(hotAdapter);
        loadHotArticles();
    }

    private void persistHistory() {
        SpUtils.put("key_article_search_history", historyKeys);
    }

    private void updateEmptyView() {
        // The empty view appears only when both the history and the hot list are empty.
        emptyLayout.showEmptyView(ListUtil.isEmpty(historyKeys) && ListUtil.isEmpty(hotArticles));
    }
}
