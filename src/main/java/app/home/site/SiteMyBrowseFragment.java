package app.home.site;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.common.base.BaseFragment;
import com.zensavik.dia.common.bean.site.SiteListBean;
import com.zensavik.dia.common.config.MessageEvent;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.RecyclerViewUtils;
import com.zensavik.dia.common.utils.ScreenUtils;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

import app.route2.FollowHelper;
import app.res13.ResLayout;
import app.res13.SiteListAdapter;
import app.res13.ViewIds;
import app.ui.decoration.LastItemSpacingDecoration;
import app.ui.listener.AbstractConsumer;
import app.ui.listener.ItemEventListener;

import collection.ParamMap;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Browse history list, loaded 20 items per page, with pageIndex starting at 1.
 */
public class SiteMyBrowseFragment extends BaseFragment {

    private SmartRefreshLayout refreshLayout;
    private LorneRelEmptyLayout emptyLayout;
    private RecyclerView recyclerView;

    private SiteListAdapter adapter;
    private int pageIndex = 1;
    private List<SiteListBean> siteList = new ArrayList<>();
    private ParamMap<String, Object> requestParams = new ParamMap<>();

    private void loadSiteList() {
        // pageIndex is read again inside the callbacks. A refresh or load-more that changes it
        // before the response arrives changes how that response is applied.
        requestParams.put("pages", pageIndex);
        requestParams.put("pageSize", 20);
        Api.post("v364/hospital/browse/list", requestTag, requestParams, new OnServerCallBack<HttpResult<List<SiteListBean>>, List<SiteListBean>>() {
            @Override
            public void onSuccess(List<SiteListBean> body) {
                // Page 1 replaces the list and later pages append to it. An empty later page
                // leaves the list unchanged.
                if (pageIndex == 1) {
                    siteList.clear();
                    refreshLayout.finishRefresh();
                    if (!ListUtil.isEmpty(body)) {
                        siteList.addAll(body);
                    }
                } else {
                    if (!ListUtil.isEmpty(body)) {
                        siteList.addAll(body);
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                refreshEmptyState();
                // The whole list is refreshed because a response can both clear and append
                // entries.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String failureMessage) {
                if (pageIndex == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    pageIndex--;
                    refreshLayout.finishLoadMore();
                }
                refreshEmptyState();
            }

        });
    }

    public static SiteMyBrowseFragment newInstance() {
        Bundle args = new Bundle();
        SiteMyBrowseFragment fragment = new SiteMyBrowseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void resetAndLoad() {
        pageIndex = 1;
        loadSiteList();
    }

    private void refreshEmptyState() {
        emptyLayout.showEmptyView(ListUtil.isEmpty(siteList));
    }

    /**
     * position must be valid in siteList. The follow flag flips only inside the callback, and the
     * third argument is 2 when the site is currently followed and 1 otherwise.
     */
    private void toggleFollow(int position) {
        SiteListBean siteListBean = siteList.get(position);
        FollowHelper.create(context).setCallback(new AbstractConsumer<Object>() {
            @Override
            public void accept(Object o) {
                siteListBean.follow = !siteListBean.follow;
                adapter.notifyItemChanged(position);
                // This tag is not among those handled in onBackInfo, so the change does not make
                // this list reload itself.
                EventBus.getDefault().post(new MessageEvent("message_site_follow_browse"));
                ToastUtils.showToast(context, siteListBean.follow ? "关注成功" : "取消关注");
            }
        }).follow(String.valueOf(siteListBean.id), 1, siteListBean.follow ? 2 : 1);
    }

    @Override
    protected int getLayoutId() {
        return ResLayout.fragment_home_site_my_browse;
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        refreshLayout = rootView.findViewById(ViewIds.refresh_layout);
        emptyLayout = rootView.findViewById(ViewIds.yys_empty_layout);
        recyclerView = rootView.findViewById(ViewIds.recycler_view);
    }

    @Override
    public void setListeners(View root) {
        super.setListeners(root);
        refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadSiteList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                pageIndex++;
                loadSiteList();
            }
        });
        // Requires adapter to be non-null, so initData must already have run.
        adapter.setOnItemClickListener(new ItemEventListener() {
            @Override
            public void onItemEvent(View view, int position, String tag) {
                // tag must not be null, or this throws.
                if (tag.equals("follow")) {
                    toggleFollow(position);
                }
            }
        });
        refreshLayout.autoRefresh();
    }

    @Override
    public void initData() {
        super.initData();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new LastItemSpacingDecoration(ScreenUtils.dp2px(context, 17f)));
        adapter = new SiteListAdapter(context, siteList, "list_from_home_site_browse");
        recyclerView.setAdapter(adapter);
        RecyclerViewUtils.cancelRecyclerViewItemAnimator(recyclerView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackInfo(MessageEvent messageEvent) {
        if (messageEvent != null) {
            // A follow change made on any of these other pages, or "message_site_log", reloads the
            // list from page 1.
            if (messageEvent.getTag().equals("message_follow_site_detail")
                    || messageEvent.getTag().equals("message_site_follow_search")
                    || messageEvent.getTag().equals("message_site_follow_detail")
                    || messageEvent.getTag().equals("message_site_follow_my_follow")
                    || messageEvent.getTag().equals("message_site_follow_home_site")
                    || messageEvent.getTag().equals("message_site_log")) {
                resetAndLoad();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
