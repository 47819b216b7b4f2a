/*
 * Shows paged search results for sites (centres) from the search request shared across the
 * activity, and lets the user follow or unfollow a site from its row. A new request from the
 * shared view model sets page to 1 and calls loadSites, which fills requestParams, records a
 * submit event and posts to the hospital search endpoint; load-more raises page first. The
 * callbacks ignore any response whose page no longer matches the current page, then replace or
 * extend siteList and update the empty view and overlay. While the fragment is registered on the
 * EventBus, a follow change posted with the detail tag reloads from page 1.
 */
package app.sitesearch;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.EventBuilder;

import app.ui.listener.AbstractConsumer;

import com.zensavik.dia.common.base.BaseFragment;
import com.zensavik.dia.common.bean.site.SiteListBean;
import com.zensavik.dia.common.config.MessageEvent;
import com.zensavik.dia.common.utils.GsonUtils;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.RecyclerViewUtils;
import com.zensavik.dia.common.utils.ScreenUtils;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.zensavik.dia.site.search.entity.SearchRequestEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

import app.ui.decoration.EdgeSpacingDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import feedback.FeedbackManager;
import feedback.FeedbackService;

import app.route2.FollowHelper;

import java.util.ArrayList;
import java.util.List;

import collection.ParamMap;

import org.greenrobot.eventbus.ThreadMode;

import app.overlay.OverlayHelper;
import app.overlay.Sortable;

import loading.LoadingItemAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.res13.ResLayout;
import app.res13.SearchRequestViewModel;
import app.res13.SiteListAdapter;
import app.res13.ViewIds;

/**
 * 中心搜索结果列表
 */
public class SiteSearchFragment extends BaseFragment {

    private FrameLayout rootView;
    private SmartRefreshLayout refreshLayout;
    private LorneRelEmptyLayout emptyLayout;
    private RecyclerView recyclerView;
    /**
     * 1-based page number sent as "pages". refreshData resets it to 1, load-more raises it, and a
     * failed load-more lowers it.
     */
    private int page = 1;
    private SiteListAdapter siteAdapter;
    /**
     * Final and shared with the adapter, so every update clears or appends in place.
     */
    private final List<SiteListBean> siteList = new ArrayList<>();
    /**
     * Overwritten key by key on each request. The analytics and feedback calls serialize its
     * latest contents.
     */
    private final ParamMap<String, Object> requestParams = new ParamMap<>();
    /**
     * Null until the view model delivers a request; loadSites returns early while it is null.
     */
    private SearchRequestEntity searchRequest;

    private OverlayHelper statusLoader;

    /**
     * Sends one page of the current search. Responses are matched to the page they asked for, so
     * only the response for the current page changes the list.
     */
    private void loadSites() {
        if (searchRequest == null) {
            return;
        }
        requestParams.put("searchKey", searchRequest.searchKey);
        requestParams.put("professionalIds", searchRequest.professionalIds);
        requestParams.put("city", searchRequest.city);
        requestParams.put("province", searchRequest.province);
        requestParams.put("phase1Flag", searchRequest.phase1Flag);
        requestParams.put("level", searchRequest.level);
        requestParams.put("deviceFlag", searchRequest.deviceFlag);
        requestParams.put("pages", page);
        requestParams.put("pageSize", searchRequest.pageSize);
        requestParams.put("recordFlag", searchRequest.recordFlag);
        trackSearchSubmit(context);
        // The page this call asks for, compared against page when the response arrives.
        final int requestPage = page;
        Api.post("es/hospital/search/list", requestTag, requestParams, new OnServerCallBack<HttpResult<List<SiteListBean>>, List<SiteListBean>>() {
            @Override
            public void onSuccess(List<SiteListBean> bean) {
                // Drops responses that no longer match. Example: load-more sets page 2, then a
                // refresh sets page 1 before page 2 returns. The page-2 response is ignored, so it
                // neither appends to the new list nor finishes the footer.
                if (requestPage != page) {
                    return;
                }
                // Because of the guard, page equals requestPage here. Page 1 clears the list even
                // when the result is empty.
                if (page == 1) {
                    siteList.clear();
                    refreshLayout.finishRefresh();
                    if (!ListUtil.isEmpty(bean)) {
                        siteList.addAll(bean);
                    }
                } else {
                    // An empty or null later page marks the footer as having no more data;
                    // otherwise the load finishes normally.
                    if (!ListUtil.isEmpty(bean)) {
                        siteList.addAll(bean);
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                updateEmptyState();
                siteAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (requestPage != page) {
                    return;
                }
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    // Only reached when page still equals the failed page. Example: a failed page
                    // 3 sets page to 2, so the next load-more retries 3.
                    --page;
                    refreshLayout.finishLoadMore();
                }
                updateEmptyState();
            }
        });
    }

    // Placeholder overlay shown until the first result arrives
    private void setupStatusLoader() {
        // Eight placeholder rows whose getIndex cycles 0,1,2,3 twice. spanIndex is an effectively
        // final copy of i so the anonymous class can capture it.
        List<Sortable> list = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            int spanIndex = i;
            list.add(new Sortable() {
                @Override
                public int getIndex() {
                    return spanIndex % 4;
                }
            });
        }
        statusLoader = OverlayHelper.newInstance();
        // The overlay covers rootView until updateEmptyState hides it after the first response.
        statusLoader.attach(rootView, new LoadingItemAdapter(context, list), 0);
        statusLoader.show();
    }

    public static SiteSearchFragment newInstance() {
        Bundle args = new Bundle();
        SiteSearchFragment fragment = new SiteSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return ResLayout.fragment_site_search_result_site_list;
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        this.rootView = rootView.findViewById(ViewIds.fl_site_search_root_view);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(ViewIds.site_refresh_layout);
        emptyLayout = (LorneRelEmptyLayout) rootView.findViewById(ViewIds.yys_site_empty_layout);
        recyclerView = (RecyclerView) rootView.findViewById(ViewIds.site_recycler_view);
    }

    @Override
    public void setListeners(View rootView) {
        super.setListeners(rootView);
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));

        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));

        // siteAdapter is created in initData, so it must exist before this line runs.
        siteAdapter.setOnItemClickListener((v, pos, tag) -> onItemAction(v, pos, tag));

        emptyLayout.setOnEmptyLayoutClickListener((view, position) -> onEmptyRetry(view, position));
    }

    @Override
    public void initData() {
        super.initData();

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        // 9dp is converted to pixels for both arguments of the spacing decoration.
        int dp2px = ScreenUtils.dp2px(context, 9.0F);
        recyclerView.addItemDecoration(new EdgeSpacingDecoration(dp2px, dp2px));

        siteAdapter = new SiteListAdapter(context, siteList, "list_from_site_search_site_list");
        recyclerView.setAdapter(siteAdapter);

        RecyclerViewUtils.cancelRecyclerViewItemAnimator(recyclerView);

        setupStatusLoader();

        // The view model is scoped to the activity, so sibling result fragments observe the same
        // request. Each delivered request restarts this list at page 1.
        new ViewModelProvider(requireActivity()).get(SearchRequestViewModel.class).getSearchRequest().observe(getViewLifecycleOwner(), searchRequestEntity -> onSearchChanged(searchRequestEntity));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before loading so the request asks for the next page; a failed load lowers it
        // again.
        ++page;
        loadSites();
    }

    private void onItemAction(View v, int position, String tag) {
        // Only the "follow" tag does anything; clicks with any other tag are ignored here.
        if (tag.equals("follow")) {
            toggleFollow(position);
        }
    }

    private void onEmptyRetry(View view, int position) {
        trackClick();
    }

    private void onSearchChanged(SearchRequestEntity t) {
        searchRequest = t;
        refreshData();
    }

    /**
     * Resets paging and reloads. It is reached from pull-to-refresh, from a new search request and
     * from the follow-detail event.
     */
    private void refreshData() {
        page = 1;
        loadSites();
    }

    /**
     * Runs on both success and failure, so the overlay is hidden and a result event is recorded
     * after every response to the current request.
     */
    private void updateEmptyState() {
        boolean hasData = !ListUtil.isEmpty(siteList);
        emptyLayout.showEmptyView(!hasData);
        trackSearchResult(context, hasData);
        statusLoader.hide();
    }

    private void trackClick() {
        FeedbackService service = FeedbackManager.getInstance().getFeedbackService();
        if (service != null) {
            service.startFeedback(context, "中心搜索--中心",
                    GsonUtils.toJson(requestParams), "", searchRequest.searchKey);
        }
    }

    /**
     * The bean and position are captured when the request starts, and the callback flips follow on
     * that same bean. The third argument to follow is 2 when the site is currently followed and 1
     * when it is not, read before the flip.
     */
    private void toggleFollow(int position) {
        SiteListBean siteBean = siteList.get(position);
        FollowHelper.create(context).setCallback(new AbstractConsumer<Object>() {
            @Override
            public void accept(Object object) {
                siteBean.follow = !siteBean.follow;
                siteAdapter.notifyItemChanged(position);
                ToastUtils.showToast(context, siteBean.follow ? "关注成功" : "取消关注");
                // Other screens are told about the change by tag. This fragment's own subscriber
                // reacts only to the detail tag, so this post does not reload this list.
                EventBus.getDefault().post(new MessageEvent<>("message_site_follow_search"));
            }
        }).follow(String.valueOf(siteBean.id), 1, siteBean.follow ? 2 : 1);
    }

    public void trackSearchSubmit(Context context) {
        EventBuilder
                .create(context, "siteSearchSubmit", "中心搜索")
                .put("siteSearchKey", GsonUtils.toJson(requestParams), "关键字(json字符串)")
                .track();
    }

    public void trackSearchResult(Context context, boolean success) {
        EventBuilder
                .create(context, "siteSearchResult", "中心结果")
                .putBoolean("siteSearchSuccess", success, "搜索是否有结果")
                .put("siteSearchKey", GsonUtils.toJson(requestParams), "关键字(json字符串)")
                .track();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in onStart, but unregistration only here, so the fragment keeps
        // receiving events while stopped until it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check stops a second registration when onStart runs again after the
        // fragment was stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delivered on the main thread, so refreshData can touch views and the list directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackInfo(MessageEvent<?> event) {
        if (event != null) {
            // A follow change made on a site's detail screen reloads the list from page 1, so
            // follow states shown here match.
            if (event.getTag().equals("message_site_follow_detail")) {
                refreshData();
            }
        }
    }

}
