/*
 * Shows paged doctor search results for the search request shared across the activity, with
 * pull-to-refresh, load-more, an empty view and a placeholder overlay. When a request arrives from
 * the shared view model, page is set to 1 and loadDoctors runs. loadDoctors copies the request's
 * filters into requestParams, records a submit event and posts to the doctor search endpoint;
 * load-more raises page first. The callback replaces or extends doctorList, which the adapter
 * shows, then updateEmptyState toggles the empty view, records a result event and hides the
 * overlay. setListeners and initData read the view fields that initViews fills, so initViews has
 * to run first.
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
import com.zensavik.dia.common.bean.site.doctor.SiteDoctorListBean;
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

import java.util.ArrayList;
import java.util.List;

import collection.ParamMap;

import doctoradapter.DoctorListAdapter;

import feedback.FeedbackManager;
import feedback.FeedbackService;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.overlay.OverlayHelper;
import app.overlay.Sortable;

import loading.LoadingItemAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.res13.ResLayout;
import app.res13.SearchRequestViewModel;
import app.res13.ViewIds;

import spacing.InsetItemDecoration;

/**
 * 研究者搜索结果页
 */
public class DoctorSearchFragment extends BaseFragment {

    private FrameLayout rootView;
    private SmartRefreshLayout refreshLayout;
    private LorneRelEmptyLayout emptyLayout;
    private RecyclerView recyclerView;
    /**
     * 1-based page number sent as "pages". refreshData resets it to 1, load-more raises it, and a
     * failed load-more can lower it again.
     */
    private int page = 1;
    private DoctorListAdapter doctorAdapter;
    /**
     * The adapter receives this list in initData. The code clears and refills it in place and
     * never reassigns it, so the adapter keeps showing the same instance.
     */
    private List<SiteDoctorListBean> doctorList = new ArrayList<>();
    /**
     * Reused for every request, so each put overwrites the previous value. The analytics and
     * feedback calls serialize whatever the last submitted request held.
     */
    private ParamMap<String, Object> requestParams = new ParamMap<>();
    /**
     * Latest request delivered by the shared view model. Until the first one arrives it is null,
     * and loadDoctors returns without doing anything.
     */
    private SearchRequestEntity searchRequest;


    /**
     * Placeholder overlay set up in initData and hidden by updateEmptyState after the first
     * response.
     */
    private OverlayHelper statusLoader;

    private SearchRequestViewModel searchViewModel;

    /**
     * Builds the request from searchRequest plus the current page and sends it. The callback then
     * updates the list, the refresh header and footer, and the empty state, and it branches on the
     * page that was sent.
     */
    private void loadDoctors() {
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
        // Captured so the callbacks know which page this response answers, even if a refresh or a
        // further load-more has changed page by the time it returns.
        final int requestPage = page;
        Api.post("es/doctor/search/list", requestTag, requestParams, new OnServerCallBack<HttpResult<List<SiteDoctorListBean>>, List<SiteDoctorListBean>>() {
            @Override
            public void onSuccess(List<SiteDoctorListBean> bean) {
                // A page-1 response replaces the list. It is cleared even when the response is
                // empty, so a search with no hits ends with an empty list and a visible empty
                // view.
                if (requestPage == 1) {
                    doctorList.clear();
                    refreshLayout.finishRefresh();
                    if (!ListUtil.isEmpty(bean)) {
                        doctorList.addAll(bean);
                    }
                } else {
                    // For later pages, an empty or null result marks the footer as having no more
                    // data instead of finishing the load normally.
                    if (!ListUtil.isEmpty(bean)) {
                        doctorList.addAll(bean);
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                updateEmptyState();
                doctorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (requestPage == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    // page steps back only if nothing has moved it since. Example: page 3 fails
                    // while page is still 3, so page becomes 2 and the next load-more asks for 3
                    // again. If a refresh has already reset page to 1, it stays 1.
                    if (page == requestPage) {
                        page--;
                    }
                    refreshLayout.finishLoadMore();
                }
                updateEmptyState();
            }
        });
    }

    // Placeholder overlay shown until the first result arrives
    private void setupStatusLoader() {
        // Eight placeholder rows. spanIndex is an effectively final copy of i so the anonymous
        // class can capture it, and getIndex cycles 0,1,2,3,0,1,2,3.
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
        // The overlay covers rootView and is shown at once. It stays up until the first response,
        // success or failure, reaches updateEmptyState.
        statusLoader.attach(rootView, new LoadingItemAdapter(context, list), 0);
        statusLoader.show();
    }

    /**
     * The Bundle is empty; the search criteria come from the shared view model, not from
     * arguments.
     */
    public static DoctorSearchFragment newInstance() {
        Bundle args = new Bundle();
        DoctorSearchFragment fragment = new DoctorSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return ResLayout.fragment_site_search_result_doctor_list;
    }

    private void refreshData() {
        page = 1;
        loadDoctors();
    }

    /**
     * Runs after every response, success or failure. The empty view reflects the whole accumulated
     * list, not just the last page.
     */
    private void updateEmptyState() {
        boolean hasData = !ListUtil.isEmpty(doctorList);
        emptyLayout.showEmptyView(!hasData);
        trackSearchResult(context, hasData);
        statusLoader.hide();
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
                // Raised before the request so that loadDoctors sends the next page; onFailure
                // undoes it.
                ++page;
                loadDoctors();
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
     * Opens the feedback flow with the serialized last request parameters and the search key.
     * Nothing happens when FeedbackManager has no service.
     */
    private void trackClick() {
        FeedbackService service = FeedbackManager.getInstance().getFeedbackService();
        if (service != null) {
            service.startFeedback(context, "中心搜索--研究者",
                    GsonUtils.toJson(requestParams), "", searchRequest.searchKey);
        }
    }

    @Override
    public void initData() {
        super.initData();

        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        int dp2px = ScreenUtils.dp2px(15.0F);
        // 15dp is converted to pixels and applied as the same inset on all four sides of each
        // item.
        recyclerView.addItemDecoration(new InsetItemDecoration(dp2px, dp2px, dp2px, dp2px));
        doctorAdapter = new DoctorListAdapter(context, doctorList);
        recyclerView.setAdapter(doctorAdapter);

        setupStatusLoader();
        // Scoped to the activity, so fragments of the same activity share one search request. The
        // observer follows the fragment view's lifecycle, and every delivered request restarts from
        // page 1.
        searchViewModel = new ViewModelProvider(requireActivity()).get(SearchRequestViewModel.class);
        searchViewModel.getSearchRequest().observe(getViewLifecycleOwner(), new Observer<SearchRequestEntity>() {
            @Override
            public void onChanged(SearchRequestEntity requestEntity) {
                searchRequest = requestEntity;
                refreshData();
            }
        });
    }

    /**
     * Fires on every request, load-more included, with the parameters just written into
     * requestParams.
     */
    public void trackSearchSubmit(Context context) {
        EventBuilder
                .create(context, "investigatorSearchSubmit", "研究者搜索")
                .put("investigatorSearchKey", GsonUtils.toJson(requestParams), "关键字(json字符串)")
                .put("investigatorSearchSource", "中心搜索", "搜索来源(中心搜索，中心详情研究者搜索)")
                .track();
    }

    /**
     * success is true whenever the accumulated list is non-empty, whichever page just loaded.
     */
    public void trackSearchResult(Context context, boolean success) {
        EventBuilder
                .create(context, "investigatorSearchResult", "研究者搜索结果")
                .put("investigatorSearchKey", GsonUtils.toJson(requestParams), "关键字(json字符串)")
                .putBoolean("investigatorSearchSuccess", success, "搜索是否有结果")
                .put("investigatorSearchSource", "中心搜索", "搜索来源(中心搜索，中心详情研究者搜索)")
                .track();
    }


}
