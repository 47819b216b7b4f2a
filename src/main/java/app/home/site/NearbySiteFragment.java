/*
 * Lists sites near the coordinates held in GlobalData, replacing the whole list on each fetch,
 * with pull-to-refresh but no load-more. Without location permission no request is made, and an
 * empty list shows a prompt instead. Tapping the prompt hands a fragment result to the parent, and
 * a later "location_success" EventBus event triggers the fetch. Any item event toggles the site's
 * follow state and posts "message_site_follow_nearby", which FollowSiteFragment reloads on.
 */
package app.home.site;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.common.base.BaseFragment;
import com.zensavik.dia.common.bean.site.SiteListBean;
import com.zensavik.dia.common.config.GlobalData;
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
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.PermissionUtils;

import app.route2.FollowHelper;
import app.res13.SiteListAdapter;
import app.res13.ViewIds;
import app.res13.ResLayout;
import app.res13.DrawableIds;
import app.ui.decoration.LastItemSpacingDecoration;
import app.ui.listener.AbstractConsumer;
import collection.ParamMap;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 概述：附近诊所
 */
public class NearbySiteFragment extends BaseFragment {

    private SmartRefreshLayout refreshLayout;
    private LorneRelEmptyLayout emptyLayout;
    private RecyclerView recyclerView;

    private SiteListAdapter adapter;
    /**
     * Filled in place by loadNearbySites and given to the adapter in initData.
     */
    private final List<SiteListBean> nearbySites = new ArrayList<>();
    /**
     * Only latitude and longitude are put, so each request overwrites the previous values without
     * clearing the map.
     */
    private final ParamMap<String, Object> params = new ParamMap<>();

    /**
     * Every tag is treated as a follow tap; the view and the tag are not used.
     */
    private void onItemClick(View view, int position, String tag) {
        toggleFollow(position);
    }

    public static NearbySiteFragment newInstance() {
        Bundle bundle = new Bundle();
        NearbySiteFragment fragment = new NearbySiteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 概述：空页面判断与初始化
     */
    private void updateEmptyView() {
        // finishRefresh() is always called first, whichever empty state is shown next.
        refreshLayout.finishRefresh();

        // There are three states. With rows present, the empty view is hidden. With no rows but
        // with permission, it shows the no-data image and has no click action. With no rows and no
        // permission, it shows the location prompt, and tapping it asks the parent for permission.
        if (!ListUtil.isEmpty(nearbySites)) {
            emptyLayout.showEmptyView(false);
            return;
        } else if (PermissionUtils.INSTANCE.hasLocationPermission(requireContext())) {
            emptyLayout.setEmptyDrawable(ContextCompat.getDrawable(context, DrawableIds.site_empty));
            emptyLayout.setEmptyText("暂无数据");
            emptyLayout.showEmptyView(ListUtil.isEmpty(nearbySites));
            // Clears any listener a previous no-permission state set, so the no-data view does
            // nothing when tapped.
            emptyLayout.setOnEmptyLayoutClickListener(null);
            return;
        }

        emptyLayout.showEmptyView(true);
        emptyLayout.setEmptyDrawable(ContextCompat.getDrawable(context, DrawableIds.site_open_location));
        emptyLayout.setEmptyText("定位服务未开启，去开启", "去开启", 0xFFFE5F00);
        emptyLayout.setOnEmptyLayoutClickListener(
                (view, position) -> requestLocationPermission(view, position));
    }

    /**
     * 概述：关注
     */
    private void toggleFollow(final int position) {
        // When the helper calls back, the local flag is inverted and only this row is redrawn. The
        // last argument is 2 for a followed site and 1 otherwise, the same as in
        // FollowSiteFragment.
        final SiteListBean site = nearbySites.get(position);
        FollowHelper.create(context).setCallback(new AbstractConsumer<Object>() {
            @Override
            public void accept(Object o) {
                site.follow = !site.follow;
                adapter.notifyItemChanged(position);
                ToastUtils.showCenterToast(context, site.follow ? "关注成功" : "取消关注");
                EventBus.getDefault().post(new MessageEvent<>("message_site_follow_nearby"));
            }
        }).follow(String.valueOf(site.id), 1, site.follow ? 2 : 1);
    }

    /**
     * 概述：获取附近诊所
     */
    private void loadNearbySites() {
        // Does nothing when isPageActive is false, leaving any running refresh untouched.
        if (!isPageActive()) {
            return;
        }
        // No request is sent without permission. updateEmptyView ends the refresh and shows the
        // prompt only if the list is already empty; earlier rows stay visible.
        if (!PermissionUtils.INSTANCE.hasLocationPermission(requireContext())) {
            updateEmptyView();
            return;
        }
        // Coordinates are read from GlobalData at call time, so a fetch sends whatever values it
        // holds then.
        params.put("latitude", GlobalData.latitude);
        params.put("longitude", GlobalData.longitude);
        Api.post("hospital/nearby/list", requestTag, params, new OnServerCallBack<HttpResult<List<SiteListBean>>, List<SiteListBean>>() {
            @Override
            public void onSuccess(List<SiteListBean> list) {
                // Each response replaces the list, since this request has no paging.
                nearbySites.clear();
                if (!ListUtil.isEmpty(list)) {
                    nearbySites.addAll(list);
                }
                updateEmptyView();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String message) {
                // A failure keeps the existing rows but still ends the refresh through
                // updateEmptyView.
                updateEmptyView();
            }
        });
    }


    /**
     * 概述：请求定位权限
     */
    private void requestLocationPermission(View view, int position) {
        // Only signals the parent with a fragment result keyed "requestLocationPermission" with
        // value 1. This fragment does not request the permission itself.
        if (isPageActive()) {
            Bundle bundle = new Bundle();
            bundle.putInt("requestLocationPermission", 1);
            getParentFragmentManager().setFragmentResult("requestLocationPermission", bundle);
        }
    }


    private void onRefresh(RefreshLayout refreshLayout) {
        loadNearbySites();
    }

    @Override
    protected int getLayoutId() {
        return ResLayout.fragment_home_site_my_nearby;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        refreshLayout = view.findViewById(ViewIds.refresh_layout);
        emptyLayout = view.findViewById(ViewIds.yys_empty_layout);
        recyclerView = view.findViewById(ViewIds.recycler_view);
    }

    @Override
    public void setListeners(View view) {
        super.setListeners(view);

        refreshLayout.setOnRefreshListener(this::onRefresh);

        // Load-more is off because the nearby request carries no paging parameters.
        refreshLayout.setEnableLoadMore(false);

        adapter.setOnItemClickListener((v, position, tag) -> onItemClick(v, position, tag));

        // This method uses adapter, which is created in initData, so initData must run first. The
        // first fetch also starts here rather than in initData.
        loadNearbySites();
    }

    @Override
    public void initData() {
        super.initData();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new LastItemSpacingDecoration(ScreenUtils.dp2px(context, 17.0F)));
        adapter = new SiteListAdapter(context, nearbySites, "list_from_home_site_nearby");
        recyclerView.setAdapter(adapter);
        RecyclerViewUtils.cancelRecyclerViewItemAnimator(recyclerView);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackInfo(MessageEvent<?> event) {
        if (event != null) {
            // Fetching on "location_success" is how the list recovers after the no-permission
            // prompt.
            if (event.getTag().equals("location_success")) {
                loadNearbySites();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is kept until onDestroy, so events also arrive while the fragment is
        // stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
