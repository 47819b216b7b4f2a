/*
 * Shows paged trial search results for the search request shared across the activity, with
 * pull-to-refresh, load-more and an empty view. When the shared view model delivers a request,
 * page is reset to 1 and loadTrials runs. loadTrials writes the filters and page into
 * requestParams, records a submit event and posts to the trial search endpoint. The callbacks skip
 * any response whose page no longer matches the current page, then replace or extend trialList and
 * update the empty view. Unlike its sibling result screens, it has no placeholder overlay.
 */
package app.sitesearch;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.EventBuilder;

import com.zensavik.dia.common.base.BaseFragment;
import com.zensavik.dia.common.bean.mine.TrialListBean;
import com.zensavik.dia.common.utils.GsonUtils;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.ScreenUtils;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.zensavik.dia.site.search.entity.SearchRequestEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.OnEmptyLayoutClickListener;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

import app.res4.LastItemSpacingDecoration;

import feedback.FeedbackManager;
import feedback.FeedbackService;

import java.util.ArrayList;
import java.util.List;

import collection.ParamMap;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.res13.ResLayout;
import app.res13.SearchRequestViewModel;
import app.res13.ViewIds;

import solvaVik.TrialListAdapter;

/**
 * 试验搜索结果页
 */
public class TrialSearchFragment extends BaseFragment {

    private FrameLayout rootView;
    private SmartRefreshLayout refreshLayout;
    private LorneRelEmptyLayout emptyLayout;
    private RecyclerView recyclerView;
    /**
     * 1-based page number sent as "pages". It is reset by refreshData, raised by load-more and
     * lowered when a load-more fails.
     */
    private int page = 1;
    private TrialListAdapter trialAdapter;
    /**
     * The adapter is given this list; the callbacks only clear it or append to it.
     */
    private List<TrialListBean> trialList = new ArrayList<>();
    /**
     * Overwritten on each request. The analytics and feedback calls serialize its latest contents.
     */
    private ParamMap<String, Object> requestParams = new ParamMap<>();
    /**
     * Stays null until the view model delivers a request, and loadTrials does nothing until then.
     */
    private SearchRequestEntity searchRequest;


    /**
     * Posts one page of the current search. The callbacks act only if page still equals the page
     * that was requested.
     */
    private void loadTrials() {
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
        final int requestPage = page;
        Api.post("es/trial/search/list", requestTag, requestParams, new OnServerCallBack<HttpResult<List<TrialListBean>>, List<TrialListBean>>() {
            @Override
            public void onSuccess(List<TrialListBean> bean) {
                // A stale response is dropped. For example, if a refresh sets page to 1 while a
                // page-2 load is pending, the page-2 response leaves the list and footer
                // untouched.
                if (requestPage != page) {
                    return;
                }
                // Page 1 clears the list even for an empty result, so a search with no hits shows
                // the empty view.
                if (page == 1) {
                    trialList.clear();
                    refreshLayout.finishRefresh();
                    if (!ListUtil.isEmpty(bean)) {
                        trialList.addAll(bean);
                    }
                } else {
                    // An empty or null later page marks the footer as having no more data.
                    if (!ListUtil.isEmpty(bean)) {
                        trialList.addAll(bean);
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                updateEmptyState();
                trialAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (requestPage != page) {
                    return;
                }
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    // Reverting the page lets the next load-more retry it. Example: a failed page
                    // 2 puts page back to 1, so the next attempt asks for 2 again.
                    --page;
                    refreshLayout.finishLoadMore();
                }
                updateEmptyState();
            }
        });
    }


    /**
     * The arguments Bundle is empty; the criteria come from the shared view model.
     */
    public static TrialSearchFragment newInstance() {
        Bundle args = new Bundle();
        TrialSearchFragment fragment = new TrialSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return ResLayout.fragment_site_search_result_trial_list;
    }

    private void refreshData() {
        page = 1;
        loadTrials();
    }

    /**
     * Called after every current response. With no overlay on this screen, it only toggles the
     * empty view and records the result event.
     */
    private void updateEmptyState() {
        boolean hasData = !ListUtil.isEmpty(trialList);
        emptyLayout.showEmptyView(!hasData);
        trackSearchResult(context, hasData);
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        this.rootView = rootView.findViewById(ViewIds.fl_site_search_root_view);
        refreshLayout = rootView.findViewById(ViewIds.site_refresh_layout);
        emptyLayout = rootView.findViewById(ViewIds.yys_site_empty_layout);
        recyclerView = rootView.findViewById(ViewIds.site_recycler_view);
    }

    @Override
    public void setListeners(View rootView) {
        super.setListeners(rootView);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before loading so the request asks for the next page.
                ++page;
                loadTrials();
            }
        });
        emptyLayout.setOnEmptyLayoutClickListener(new OnEmptyLayoutClickListener() {
            @Override
            public void onClick(View view, int position) {
                trackClick();
            }
        });
    }

    /**
     * Starts feedback with the serialized last parameters and the search key, but only if
     * FeedbackManager supplies a service.
     */
    private void trackClick() {
        FeedbackService service = FeedbackManager.getInstance().getFeedbackService();
        if (service != null) {
            service.startFeedback(context, "中心搜索/试验",
                    GsonUtils.toJson(requestParams), "", searchRequest.searchKey);
        }
    }

    @Override
    public void initData() {
        super.initData();

        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // 15dp is converted to pixels for the current screen and passed as the last argument of
        // the decoration.
        recyclerView.addItemDecoration(new LastItemSpacingDecoration(0, 0, 0, ScreenUtils.dp2px(context, 15.0F)));
        trialAdapter = new TrialListAdapter(context, trialList, "site_search_trial");
        recyclerView.setAdapter(trialAdapter);

        // The view model is scoped to the activity and observed with the view's lifecycle. Each
        // delivered request replaces searchRequest and reloads from page 1.
        new ViewModelProvider(requireActivity()).get(SearchRequestViewModel.class)
                .getSearchRequest().observe(getViewLifecycleOwner(), new Observer<SearchRequestEntity>() {
            @Override
            public void onChanged(SearchRequestEntity requestEntity) {
                searchRequest = requestEntity;
                refreshData();
            }
        });
    }

    /**
     * Recorded on every request, refreshes and load-more alike.
     */
    public void trackSearchSubmit(Context context) {
        EventBuilder
                .create(context, "trialSearchSubmit", "试验搜索")
                .put("trialSearchKey", GsonUtils.toJson(requestParams), "关键字(json字符串)")
                .put("trialSearchSource", "中心搜索", "搜索来源(中心搜索，中心详情试验搜索)")
                .track();
    }

    /**
     * Built with createForEvent, without the display name that the submit event passes. success is
     * true whenever the accumulated list is non-empty.
     */
    public void trackSearchResult(Context context, boolean success) {
        EventBuilder
                .createForEvent(context, "trialSearchResult")
                .putBoolean("trialSearchSuccess", success, "搜索是否有结果")
                .put("trialSearchKey", GsonUtils.toJson(requestParams), "关键字(json字符串)")
                .put("trialSearchSource", "中心搜索", "搜索来源(中心搜索，中心详情试验搜索)")
                .track();
    }


}
