/*
 * Shows one channel's article search results in a pull-to-refresh list, fetching twenty items per
 * page from the server. The search key comes from a ViewModel scoped to the host activity. A new
 * key, a pull-down or a matching EventBus message resets to page one through resetAndLoad, while
 * pulling up advances the page counter and requests the next page. requestList's callbacks replace
 * or extend the articles list that the adapter also holds, then update the empty view and redraw.
 */
package app.article.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.common.base.BaseFragment;
import com.zensavik.dia.common.bean.article.ArticleListBean;
import com.zensavik.dia.common.config.MessageEvent;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

import java.util.ArrayList;
import java.util.List;

import app.resource4.LayoutIds;
import app.resource4.ViewIds;

import viewmodel.ArticleSearchResultViewModel;
import adapters.ArticleListAdapter;
import collection.ParamMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArticleSearchListFragment extends BaseFragment {

    private SmartRefreshLayout refreshLayout;
    private LorneRelEmptyLayout emptyLayout;
    private RecyclerView recyclerView;

    private ArticleListAdapter adapter;

    /**
     * 1-based page counter; it is advanced before a load-more request and stepped back only when
     * that request fails.
     */
    private int page = 1;
    private String searchKey = "";
    /**
     * Channel code sent with every request; "0" is used when the argument is absent.
     */
    private String channel = "0";
    /**
     * The adapter holds this same instance, so it is cleared and refilled in place and must not be
     * reassigned.
     */
    private List<ArticleListBean> articles = new ArrayList<>();
    /**
     * Reused across requests; each call overwrites every key it sends.
     */
    private ParamMap<String, Object> params = new ParamMap<>();

    private void resetAndLoad() {
        page = 1;
        requestList();
    }

    /**
     * Runs after both success and failure, so the empty view follows whatever the list holds at
     * that moment.
     */
    private void updateEmptyState() {
        boolean isEmpty = ListUtil.isEmpty(articles);
        emptyLayout.showEmptyView(isEmpty);
    }

    //获取数据
    private void requestList() {
        // Captured so the callback knows which page it answers even if page changes before the
        // response arrives, for example when a refresh resets it to 1.
        final int requestPage = page;

        params.put("pages", page);
        params.put("pageSize", 20);
        params.put("channel", channel);
        params.put("highLightFlag", 1);
        params.put("searchKey", searchKey);

        Api.post(HttpUrlList.ARTICLE_SEARCH_LIST, requestTag, params, new OnServerCallBack<HttpResult<List<ArticleListBean>>, List<ArticleListBean>>() {
            @Override
            public void onSuccess(List<ArticleListBean> results) {

                // A first page replaces the list even when the result is empty, so a search with
                // no hits clears old items and shows the empty view.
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
                        // An empty later page means the results are exhausted, so load-more ends
                        // in the no-more-data state instead of just finishing.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

                updateEmptyState();
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(int code, String msg) {
                if (requestPage == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    // Rolls back only if no newer request has moved the counter; e.g. page 3 fails
                    // while page is still 3, so page becomes 2 and the next pull-up asks for 3
                    // again.
                    if (page == requestPage) {
                        page--;
                    }
                    refreshLayout.finishLoadMore();
                }
                updateEmptyState();
            }
        });

    }
    public static ArticleSearchListFragment newInstance(String channel) {

        Bundle args = new Bundle();
        // Stored as a Serializable but read back with getString, which works because the value is
        // a String.
        args.putSerializable("channel", channel);

        ArticleSearchListFragment fragment = new ArticleSearchListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_article_post_search_list;
    }

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        channel = arguments.getString("channel", "0");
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
        // Activity 和 Fragment 共用同一个 viewModel
        ViewModelProvider provider = new ViewModelProvider(requireActivity());
        // Scoped to the activity, so every tab instance observes the same search key; LiveData
        // also hands its latest value to a newly active observer, so a tab created after a search
        // still loads that key.
        ArticleSearchResultViewModel resultViewModel = provider.get
                (ArticleSearchResultViewModel.class);

        //注册观察者
        resultViewModel.getSearchKeyLiveData().observe(getViewLifecycleOwner(), key -> {
            // The key must be stored before resetAndLoad, because requestList reads searchKey when
            // it builds the parameters.
            this.searchKey = key;

            resetAndLoad();
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                resetAndLoad();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, because requestList sends the current value as
                // the page.
                page++;
                requestList();
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        // The adapter gets the same list instance that the request callbacks modify.
        adapter = new ArticleListAdapter(context, articles);
        recyclerView.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackInfo(MessageEvent<Object> event) {
        // Only the named tag triggers a reload, from page one with the current key and channel;
        // other events are ignored.
        if (event == null) {
            return;
        }
        String tag = event.getTag();
        if (TextUtils.equals(tag, "message_type_article_comment_collection_praise_update")) {
            resetAndLoad();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registering in onStart and removing in onDestroy are both guarded, because onStart can
        // run many times in one lifetime and EventBus rejects a second registration of the same
        // subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
