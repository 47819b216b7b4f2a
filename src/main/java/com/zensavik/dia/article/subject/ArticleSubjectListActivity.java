/*
 * Lists article subjects in a pull-to-refresh list, fetched one page at a time through an
 * ArticleListLoader that is created on the first load and reused afterwards. Refresh and load-more
 * both go through loadList with the shared pageIndex. One consumer callback reads pageIndex to
 * decide whether to replace the list (page 1) or append to it, and on error rolls the page back.
 * The first refresh is started from setListener.
 */
package com.zensavik.dia.article.subject;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.article.ArticleListBean;
import com.zensavik.dia.common.utils.ListUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;
import com.lornerel.platform.yysrouter.RouterBean;

import java.util.ArrayList;
import java.util.List;

import analytics.ArticleSearchPresenter;
import app.article.list.TopicListAdapter;
import app.article2.ArticleListLoader;
import app.article2.PageNameMapper;
import app.resource4.LayoutIds;
import app.resource4.ViewIds;
import app.ui.listener.AbstractConsumer;
import app.ui.decor.SpaceItemDecoration;

public class ArticleSubjectListActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    private LorneRelEmptyLayout emptyLayout;
    private RecyclerView recyclerView;
    private RouterBean routerBean;

    private TopicListAdapter adapter;

    private ArticleSearchPresenter presenter;
    /**
     * Created lazily in loadList so that only one listener is attached, however many pages are
     * loaded.
     */
    private ArticleListLoader dataSource;

    private int pageIndex = 1;

    private List<ArticleListBean> articleList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_subject_list;
    }

    @Override
    public void initData() {
        super.initData();
        routerBean = (RouterBean) getIntent().getSerializableExtra("RouterBean");
        if (routerBean == null) {
            routerBean = new RouterBean();
        }
        presenter=new ArticleSearchPresenter(mContext);
        presenter.trackListPageView(PageNameMapper.getArticleListTitle(routerBean.source));


    }

    @Override
    public void initView() {
        super.initView();
        refreshLayout = (SmartRefreshLayout) findViewById(ViewIds.article_refresh_layout);
        emptyLayout = (LorneRelEmptyLayout) findViewById(ViewIds.yys_article_empty_view);
        recyclerView = (RecyclerView) findViewById(ViewIds.rv_article_list);
    }


    @Override
    public void setListener() {
        super.setListener();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageIndex += 1;
                loadList();
            }
        });
        // The initial page-1 load is started here, once the listeners are attached.
        refresh();

    }

    @Override
    public void setViewData() {
        super.setViewData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration());
        adapter = new TopicListAdapter(mContext, articleList);
        recyclerView.setAdapter(adapter);
    }


    private void loadList() {
        if (dataSource == null) {
            dataSource = ArticleListLoader.create(mContext);
            dataSource.setListListener(new AbstractConsumer<List<ArticleListBean>>() {
                @Override
                public void onIndexed(int err, String message) {
                    super.onIndexed(err, message);
                    if (pageIndex == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        pageIndex -= 1;
                        refreshLayout.finishLoadMore();
                    }
                    updateEmptyState();
                }

                @Override
                public void accept(List<ArticleListBean> articleListBeans) {
                    if (pageIndex == 1) {
                        // Page 1 replaces the whole list, so a refresh discards all previously
                        // loaded pages; an empty later page marks the end with no more data.
                        articleList.clear();
                        if (!ListUtil.isEmpty(articleListBeans)) {
                            articleList.addAll(articleListBeans);
                        }
                        refreshLayout.finishRefresh();
                    } else {
                        if (!ListUtil.isEmpty(articleListBeans)) {
                            articleList.addAll(articleListBeans);
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    updateEmptyState();
                    adapter.notifyDataSetChanged();

                }
            });
        }
        // The current pageIndex is read at request time, so refresh and load-more must set it
        // before calling loadList.
        dataSource.loadMainList(pageIndex, 2);
    }

    private void refresh() {
        pageIndex = 1;
        loadList();
    }

    private void updateEmptyState() {
        boolean isEmpty = ListUtil.isEmpty(articleList);

        emptyLayout.showEmptyView(isEmpty);
    }

}
