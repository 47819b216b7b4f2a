/*
 * Lists topic search results in a pull-to-refresh list, fetching twenty items per page from the
 * server and sending the fragment's articleType as topicType. The search key comes from a
 * ViewModel shared with the host activity. A new key or a pull-down resets to page one, while
 * pulling up advances the page and appends. Responses update the articles list that the adapter
 * also holds, and tapping an item opens a detail route chosen by articleType.
 */
package app.article.search;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.common.base.BaseFragment;
import com.zensavik.dia.common.bean.article.ArticleListBean;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.ScreenUtils;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

import adapters.ArticleTopicAdapter;
import app.ui.decor.SpaceItemDecoration;
import viewmodel.ArticleSearchResultViewModel;
import app.router3.RouterJumpUtils;
import app.ui.listener.ItemEventListener;
import collection.ParamMap;

import java.util.ArrayList;
import java.util.List;

import app.resource4.LayoutIds;
import app.resource4.ViewIds;

public class ArticleTopicListFragment extends BaseFragment {
    private SmartRefreshLayout refreshLayout;
    private LorneRelEmptyLayout emptyLayout;
    private RecyclerView recyclerView;

    private ArticleTopicAdapter adapter;

    /**
     * 1-based page counter, advanced before a load-more request and stepped back when that request
     * fails.
     */
    private int page = 1;
    private String searchKey = "";
    /**
     * The adapter holds this same instance, so the callbacks change it in place and it must not be
     * reassigned.
     */
    private List<ArticleListBean> articles = new ArrayList<>();
    /**
     * Reused for every request; all five keys are overwritten on each call.
     */
    private ParamMap<String, Object> params = new ParamMap<>();
    /**
     * Set from the arguments; 1 selects the topic detail route on click and any other value
     * selects the subject detail route.
     */
    private int articleType;

    private void requestList() {
        // Captured so the callback can tell which page it answers even if page changes in the
        // meantime, such as a refresh resetting it to 1.
        final int requestPage = page;

        params.put("pages", page);
        params.put("pageSize", 20);
        params.put("highLightFlag", 1);
        params.put("searchKey", searchKey);
        params.put("topicType", articleType);

        Api.post(HttpUrlList.ARTICLE_MAIN_SEARCH_LIST, requestTag, params, new OnServerCallBack<HttpResult<List<ArticleListBean>>, List<ArticleListBean>>() {
            @Override
            public void onSuccess(List<ArticleListBean> results) {

                // A first page replaces the list even when it is empty, so a key with no hits
                // clears old items and shows the empty view.
                if (requestPage == 1) {
                    articles.clear();
                    if (!ListUtil.isEmpty(results)) {
                        articles.addAll(results);
                    }
                    refreshLayout.finishRefresh();
                } else {
                    if (!ListUtil.isEmpty(results)) {
                        articles.addAll(results);
                        refreshLayout.finishLoadMore();
                    } else {
                        // An empty later page ends paging: load-more finishes in the no-more-data
                        // state.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

                updateEmptyState();
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure leaves the list as it was and stops the matching indicator. A failed
                // later page steps the counter back so the same page is requested again.
                if (requestPage == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    // The rollback happens only when no other request has moved the counter; e.g.
                    // page 4 fails while page is still 4, giving 3.
                    if (page == requestPage) {
                        page--;
                    }
                    refreshLayout.finishLoadMore();
                }
                updateEmptyState();
            }
        });

    }

    /**
     * The type is both sent as topicType with each request and handed to the adapter.
     */
    public static ArticleTopicListFragment newInstance(int articleType) {

        Bundle args = new Bundle();
        args.putInt("articleType", articleType);

        ArticleTopicListFragment fragment = new ArticleTopicListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void resetAndLoad() {
        page = 1;
        requestList();
    }

    private void updateEmptyState() {
        boolean isEmpty = ListUtil.isEmpty(articles);
        emptyLayout.showEmptyView(isEmpty);
    }


    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_article_topic_list;
    }

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        // A missing argument defaults to 1, the topic case.
        articleType = arguments.getInt("articleType", 1);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        refreshLayout = view.findViewById(ViewIds.article_refresh_layout);
        emptyLayout = view.findViewById(ViewIds.yys_article_empty_view);
        recyclerView = view.findViewById(ViewIds.rv_article_list);

    }

    @Override
    public void setListeners(View view) {
        super.setListeners(view);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                resetAndLoad();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                requestList();
            }
        });

        adapter.setOnItemClickListener(new ItemEventListener() {
            @Override
            public void onItemEvent(View view, int position, String tag) {
                // position indexes the same list the adapter shows, so it maps directly to the
                // tapped item.
                ArticleListBean item = articles.get(position);
                String moduleRoute = articleType == 1 ? "md_article_topic_detail" : "md_article_subject_detail";

                // Passes the item's id as a string and its share URL, plus a router JSON built
                // with "inner_router_article_search_result" as its first value.
                RouterJumpUtils.openRoute(
                        context,
                        moduleRoute,
                        String.valueOf(item.id),
                        item.shareUrl,
                        RouterJumpUtils.buildRouterJson("inner_router_article_search_result", "", ""));
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        ScreenUtils.dp2px(11.5F);
        ScreenUtils.dp2px(6.0F);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        // The adapter receives the same list instance that the callbacks modify, and is then given
        // the article type.
        adapter = new ArticleTopicAdapter(context, articles);
        adapter.setArticleType(articleType);
        recyclerView.addItemDecoration(new SpaceItemDecoration());
        recyclerView.setAdapter(adapter);

        // Activity 和 Fragment 共用同一个 viewModel
        ViewModelProvider provider = new ViewModelProvider(requireActivity());
        // Activity-scoped, so this fragment sees the same search key as the activity; LiveData
        // passes its latest value to a newly active observer, and the observer is tied to the view
        // lifecycle so it stops when the view is destroyed.
        ArticleSearchResultViewModel resultViewModel = provider.get
                (ArticleSearchResultViewModel.class);

        //注册观察者
        resultViewModel.getSearchKeyLiveData().observe(getViewLifecycleOwner(), key -> {
            // Stored before resetAndLoad because requestList reads searchKey when it builds the
            // parameters.
            this.searchKey = key;

            resetAndLoad();
        });
    }
}
