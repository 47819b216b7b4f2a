package app.article;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.article.widget.ArticlePostItemWidget;
import com.zensavik.dia.common.base.BaseFragment;
import com.zensavik.dia.common.base.BaseRecyclerAdapter;
import com.zensavik.dia.common.bean.article.ArticleListBean;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.article.holder.ArticlePostHolder;
import app.article2.ArticleListLoader;
import app.resource4.LayoutIds;
import app.resource4.ViewIds;
import app.ui.listener.AbstractConsumer;
import app.ui.listener.DebouncedClickListener;

/**
 * 我的帖子：type 0 是我收藏的帖子，type 1 是我发布的帖子（可删除）。
 */
public class ArticleCollectionFragment extends BaseFragment {
    private SmartRefreshLayout refreshLayout;
    private LorneRelEmptyLayout emptyLayout;
    private RecyclerView recyclerView;
    private PostAdapter adapter;
    private ArticleListLoader loader;
    private int type;
    private int page = 1;
    private final List<ArticleListBean> articles = new ArrayList<>();

    public static ArticleCollectionFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        ArticleCollectionFragment fragment = new ArticleCollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_article_collection;
    }

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        type = arguments.getInt("type", 0);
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
        adapter = new PostAdapter(context, articles);
        recyclerView.setAdapter(adapter);
        loader = ArticleListLoader.create(context).setListListener(new AbstractConsumer<List<ArticleListBean>>() {
            @Override
            public void accept(List<ArticleListBean> result) {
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
            public void onIndexed(int code, String msg) {
                super.onIndexed(code, msg);
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    page--;
                    refreshLayout.finishLoadMore();
                }
                emptyLayout.showEmptyView(ListUtil.isEmpty(articles));
            }
        });
        refreshLayout.setOnRefreshListener(layout -> {
            page = 1;
            load();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            page++;
            load();
        });
        load();
    }

    private void load() {
        if (type == 1) {
            loader.loadPublishList(page);
        } else {
            loader.loadFollowList(page);
        }
    }

    private void removeArticle(final ArticleListBean article) {
        Api.put(HttpUrlList.ARTICLE_REMOVE + article.id, requestTag, null, new OnServerCallBack<HttpResult<Object>, Object>() {
            @Override
            public void onSuccess(Object result) {
                articles.remove(article);
                adapter.notifyDataSetChanged();
                emptyLayout.showEmptyView(ListUtil.isEmpty(articles));
            }

            @Override
            public void onFailure(int code, String error) {
                ToastUtils.showCenterToast(context, error);
            }
        });
    }

    private class PostAdapter extends BaseRecyclerAdapter<ArticleListBean, ArticlePostHolder> {

        PostAdapter(android.content.Context context, List<ArticleListBean> list) {
            super(context, list);
        }

        @NonNull
        @Override
        public ArticlePostHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ArticlePostItemWidget card = new ArticlePostItemWidget(context);
            card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ArticlePostHolder(card);
        }

        @Override
        public void onBindViewHolder(@NonNull ArticlePostHolder holder, int position) {
            final ArticleListBean article = list.get(position);
            holder.setPageType(type == 1 ? "my_pub/publish/postList" : "my_pub/collection/postList");
            holder.bind(article);
            holder.itemWidget.getArticleDeleteBtn().setOnClickListener(new DebouncedClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    removeArticle(article);
                }
            });
        }
    }
}
