package articlelist;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.common.base.BaseFragment;
import com.zensavik.dia.common.bean.article.ArticleListBean;
import com.zensavik.dia.common.bean.article.ArticlePostTypeBean;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import adapters.ArticleListAdapter;
import app.resource4.LayoutIds;
import app.resource4.ViewIds;
import collection.ParamMap;

/**
 * 文章首页一个圈子的帖子列表，按首页选中的排序方式加载。
 */
public class ArticleListFragment extends BaseFragment {
    private SmartRefreshLayout refreshLayout;
    private LorneRelEmptyLayout emptyLayout;
    private RecyclerView recyclerView;
    private ArticleListAdapter adapter;
    private ArticlePostTypeBean postType = new ArticlePostTypeBean();
    private String orderType = "";
    private int page = 1;
    private final List<ArticleListBean> articles = new ArrayList<>();
    private final ParamMap<String, Object> params = new ParamMap<>();

    public static ArticleListFragment newInstance(ArticlePostTypeBean postType) {
        Bundle args = new Bundle();
        args.putSerializable("ArticlePostTypeBean", postType);
        ArticleListFragment fragment = new ArticleListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_article_community_list;
    }

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        ArticlePostTypeBean bean = (ArticlePostTypeBean) arguments.getSerializable("ArticlePostTypeBean");
        if (bean != null) {
            postType = bean;
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        refreshLayout = view.findViewById(ViewIds.article_refresh_layout);
        emptyLayout = view.findViewById(ViewIds.yys_article_empty_view);
        recyclerView = view.findViewById(ViewIds.rv_article_list);
    }

    @Override
    public void initData() {
        super.initData();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new ArticleListAdapter(context, articles);
        adapter.setPageType("md_article_list");
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setListeners(View view) {
        super.setListeners(view);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reload();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadArticles();
            }
        });
        new ViewModelProvider(requireActivity()).get(ArticleFilterViewModel.class).getOrderType()
                .observe(getViewLifecycleOwner(), order -> {
                    orderType = order == null ? "" : order;
                    reload();
                });
    }

    private void reload() {
        page = 1;
        loadArticles();
    }

    private void loadArticles() {
        params.put("pages", page);
        params.put("pageSize", 20);
        params.put("articleModuleId", postType.getArticleModuleId());
        params.put("orderType", orderType);
        final int requestPage = page;
        Api.post(HttpUrlList.ARTICLE_LIST_V3650, requestTag, params, new OnServerCallBack<HttpResult<List<ArticleListBean>>, List<ArticleListBean>>() {
            @Override
            public void onSuccess(List<ArticleListBean> result) {
                if (requestPage != page) {
                    return;
                }
                if (page == 1) {
                    articles.clear();
                    if (ListUtil.isNotEmpty(result)) {
                        articles.addAll(result);
                    }
                    refreshLayout.finishRefresh();
                } else if (ListUtil.isNotEmpty(result)) {
                    articles.addAll(result);
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                adapter.notifyDataSetChanged();
                emptyLayout.showEmptyView(ListUtil.isEmpty(articles));
            }

            @Override
            public void onFailure(int code, String error) {
                if (requestPage != page) {
                    return;
                }
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    page--;
                    refreshLayout.finishLoadMore();
                }
                emptyLayout.showEmptyView(ListUtil.isEmpty(articles));
            }
        });
    }
}
