/*
 * Shows a paged, pull-to-refresh list of topics fetched through ArticleListLoader. The loader and
 * its callback are created once, on the first load, and then reused, and every request reads the
 * shared page counter. The callback replaces the list on page 1 and appends to it on later pages.
 * Refresh resets page to 1 and load-more raises it, while a failed load-more lowers it again so
 * the same page is retried. The empty view is updated after every result.
 */
package com.zensavik.dia.article.topic;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.article.ArticleListBean;
import com.zensavik.dia.common.utils.ListUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;
import com.lornerel.platform.yysrouter.RouterBean;

import java.util.ArrayList;
import java.util.List;

import article.list.TopicOrSubjectAdapter;
import analytics.ArticleSearchPresenter;
import app.article2.ArticleListLoader;
import app.article2.PageNameMapper;
import app.resource4.LayoutIds;
import app.resource4.ViewIds;
import app.ui.listener.AbstractConsumer;
import app.ui.decor.SpaceItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Description:（专题列表）
 */
public class TopicListActivity extends BaseActivity {
    private SmartRefreshLayout refreshLayout;
    private LorneRelEmptyLayout emptyLayout;
    private RecyclerView recyclerView;
    private TopicOrSubjectAdapter adapter;
    private RouterBean routerBean;
    private ArticleSearchPresenter presenter;
    private int page = 1;
    private List<ArticleListBean> articles = new ArrayList<>();
    /**
     * Created lazily by loadArticles; its listener is set once, so later calls only issue a new
     * request.
     */
    private ArticleListLoader articleRequest;

    private void loadArticles() {
        if (articleRequest == null) {
            articleRequest = ArticleListLoader.create(mContext);
            articleRequest.setListListener(new AbstractConsumer<List<ArticleListBean>>() {
                @Override
                public void onIndexed(int code, String message) {
                    super.onIndexed(code, message);
                    if (page == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        page--;
                        refreshLayout.finishLoadMore();
                    }
                    updateEmptyView();
                }

                @Override
                public void accept(List<ArticleListBean> articleList) {
                    // Page 1 replaces the list even when the result is empty, so a refresh that
                    // returns nothing shows the empty view; an empty later page instead marks no
                    // more data.
                    if (page == 1) {
                        articles.clear();
                        if (!ListUtil.isEmpty(articleList)) {
                            articles.addAll(articleList);
                        }
                        refreshLayout.finishRefresh();
                    } else {
                        if (!ListUtil.isEmpty(articleList)) {
                            articles.addAll(articleList);
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    updateEmptyView();
                    // The adapter from setViewData must exist by the time a result arrives.
                    adapter.notifyDataSetChanged();
                }
            });
        }
        // The request reads page at call time, so callers set page before calling.
        articleRequest.loadMainList(page, 1);
    }

    /**
     * Description:（加载文章）.
     */
    private void reloadArticles() {
        page = 1;
        loadArticles();
    }

    /**
     * Name: updateEmptyView.
     * Description:(更新空显示状态).
     */
    private void updateEmptyView() {
        boolean isEmpty = ListUtil.isEmpty(articles);
        // There is no header item in this list, so a page 1 result with no items counts as empty.
        emptyLayout.showEmptyView(isEmpty);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_topic_list;
    }

    @Override
    public void initData() {
        super.initData();
        routerBean = (RouterBean) getIntent().getSerializableExtra("RouterBean");
        if (routerBean == null) {
            // Without an intent extra an empty router bean is used, and its source still decides
            // the page name.
            routerBean = new RouterBean();
        }
        presenter = new ArticleSearchPresenter(mContext);
        String pageName = PageNameMapper.getArticleHomeTitle(routerBean.source);
        presenter.setPageName(pageName);
    }

    @Override
    public void initView() {
        super.initView();
        refreshLayout = findViewById(ViewIds.article_refresh_layout);
        emptyLayout = findViewById(ViewIds.yys_article_empty_view);
        recyclerView = findViewById(ViewIds.rv_article_list);
    }

    @Override
    public void setListener() {
        super.setListener();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadArticles();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadArticles();
            }
        });
        // The first load starts here, right after the refresh and load-more handlers are attached.
        reloadArticles();
    }

    @Override
    public void setViewData() {
        super.setViewData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration());
        adapter = new TopicOrSubjectAdapter(mContext, articles);
        adapter.setTopicId("md_article_topic");
        recyclerView.setAdapter(adapter);
    }
}
