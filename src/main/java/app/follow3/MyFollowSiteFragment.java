/*
 * Shows the user's followed sites as a paged pull-to-refresh list, with per-row follow toggling
 * and a pin option chosen from a bottom sheet. initData must run before setListeners, because
 * setListeners uses the adapter and ViewModel created there and then requests page 1. List results
 * flow from the ViewModel into showSiteList, which keys replace-versus-append off the shared page
 * counter. Pin changes return through a separate operation result that reloads page 1.
 */
package app.follow3;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseFragment;
import com.zensavik.dia.common.bean.LoadDataResult;
import com.zensavik.dia.common.bean.LoadDataStatus;
import com.zensavik.dia.common.bean.site.SiteListBean;
import com.zensavik.dia.common.config.MessageEvent;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.RecyclerViewUtils;
import com.zensavik.dia.common.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.OnEmptyLayoutClickListener;
import com.lornerel.platform.yysemptylayout.LorneRelSpecialEmptyLayout;

import app.res13.SiteListAdapter;
import app.route2.FollowHelper;
import app.router3.RouterJumpUtils;
import app.site3.SiteListViewModel;
import app.ui.listener.AbstractConsumer;
import app.ui.listener.ItemEventListener;

import androidx.collection.ArrayMap;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import dialog.BottomDialog;

public class MyFollowSiteFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private SiteListAdapter adapter;
    private LorneRelSpecialEmptyLayout emptyLayout;
    private SiteListViewModel viewModel;

    /**
     * Page last requested. It is bumped before a load-more fetch and stepped back if that fetch
     * fails, so the next pull asks for the same page again.
     */
    private int page = 1;

    /**
     * The same list instance is passed to the adapter in initData and is only changed in place,
     * followed by adapter notifications.
     */
    private List<SiteListBean> siteList = new ArrayList<>();
    private ArrayMap<String, Object> cache = new ArrayMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_follow_site;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);

        this.refreshLayout = view.findViewById(R.id.refresh_layout);

        this.recyclerView = view.findViewById(R.id.recycler_view);

        this.emptyLayout = view.findViewById(R.id.yys_empty_view);
        this.emptyLayout.setEmptyDesc("你还没有关注任何中心~", "去查找你想关注的中心吧~",
                androidx.core.content.ContextCompat.getDrawable(this.context, R.mipmap.btn_quchazhao));
    }

    @Override
    public void setListeners(View view) {
        super.setListeners(view);
        this.refreshLayout.setOnRefreshListener(this::onRefresh);

        this.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before fetching. showSiteList undoes this when the load fails or
                // returns null data.
                page = page + 1;
                viewModel.fetchSiteList(page);
            }
        });

        this.adapter.setOnItemClickListener(new ItemEventListener() {
            @Override
            public void onItemEvent(View view, int position, String action) {

                // Action strings come from the adapter: "follow" toggles follow state and
                // "showDialog" opens the pin sheet. Any other action is ignored.
                if (action.equals("follow")) {
                    //关注中心
                    followSite(position);
                } else if (action.equals("showDialog")) {
                    showTopDialog(position);
                }
            }
        });

        this.emptyLayout.setOnEmptyLayoutClickListener(new OnEmptyLayoutClickListener() {
            @Override
            public void onClick(View view, int position) {
                openHospitalList();
            }
        });

        this.observeFollowData();

        this.viewModel.getOperationResult().observe(this, new Observer<LoadDataResult<Object>>() {
            @Override
            public void onChanged(LoadDataResult<Object> result) {
                if (result == null) {
                    return;
                }

                // After a pin change succeeds, the list is reloaded from page 1 rather than
                // patched locally, and the change is announced on the event bus.
                if (result.status == LoadDataStatus.SUCCESS) {
                    reloadFirstPage();
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent<>("message_site_follow_top"));
                } else if (result.status == LoadDataStatus.ERROR) {
                    if (!TextUtils.isEmpty(result.msg)) {
                        ToastUtils.showToast(context, result.msg);
                    }
                }
            }
        });

        //加载第一页
        this.reloadFirstPage();
    }

    @Override
    public void initData() {
        super.initData();
        this.adapter = new SiteListAdapter(this.context, this.siteList, "list_from_site_my_follow");
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.VERTICAL, false));
        this.recyclerView.setAdapter(this.adapter);
        RecyclerViewUtils.cancelRecyclerViewItemAnimator(this.recyclerView);

        // The ViewModel is scoped to this fragment, not shared with the activity.
        this.viewModel = new ViewModelProvider(this).get(SiteListViewModel.class);
    }

    public static MyFollowSiteFragment newInstance() {
        Bundle args = new Bundle();
        MyFollowSiteFragment fragment = new MyFollowSiteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //关注列表
    private void observeFollowData() {
        this.viewModel.getSiteListResult().observe(this, result -> this.onSiteListLoaded(result));
    }

    //加载中心
    private void reloadFirstPage() {
        // page must be reset first, because showSiteList treats page 1 as a replace and any other
        // page as an append.
        this.page = 1;
        this.viewModel.fetchSiteList(this.page);
    }

    private void updateEmptyView() {
        this.emptyLayout.showEmptyView(ListUtil.isEmpty(this.siteList));
    }

    private void followSite(int position) {
        final SiteListBean site = this.siteList.get(position);

        // The third argument comes from the state before the toggle: a followed site sends 2 and
        // an unfollowed one sends 1. The callback then flips site.follow locally and redraws only
        // that row.
        FollowHelper.create(this.context).setCallback(new AbstractConsumer<Object>() {
            @Override
            public void accept(Object data) {
                site.follow = !site.follow;
                adapter.notifyItemChanged(position);

                // The toast reads the already flipped value, so follow being true here means the
                // site was just followed.
                ToastUtils.showToast(context, site.follow ? "关注成功" : "取消关注");

                //发布关注中心后
                org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent<>("message_site_follow_my_follow"));
            }
        }).follow(String.valueOf(site.id), 1, site.follow ? 2 : 1);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        this.reloadFirstPage();
    }

    private void showTopDialog(int position) {
        // The label depends on the current pin state. The same string is the sheet's only item and
        // is compared with the returned action, so only that item triggers toggleTop.
        final String title = this.siteList.get(position).followTop ? "取消置顶" : "置顶";

        BottomDialog.create(new String[]{title})
                .setItemEventListener(new ItemEventListener() {
                    @Override
                    public void onItemEvent(View item, int pos, String action) {
                        if (action.equals(title)) {
                            toggleTop(position);
                        }
                    }
                }).show(getChildFragmentManager(), "LorneRelBaseBottomDialog");
    }

    private void toggleTop(int position) {
        // Sends 2 to unpin a pinned site and 1 to pin one. The list refresh comes later, from the
        // operation-result observer.
        this.viewModel.updateSite(this.siteList.get(position).id, this.siteList.get(position).followTop ? 2 : 1);
    }

    private void openHospitalList() {
        //打开中心列表
        RouterJumpUtils.openRoute(this.context, "total_hospital", "", "");
    }

    //有数据返回
    private void onSiteListLoaded(LoadDataResult result) {
        if (result == null) {
            return;
        }

        if (result.status == LoadDataStatus.SUCCESS) {
            // Unchecked cast. A SUCCESS with null data takes the same path as an error in
            // showSiteList.
            this.showSiteList((List<SiteListBean>) result.data);
        } else if (result.status == LoadDataStatus.ERROR) {
            // An error is handled as a null list. Existing items stay, and only finishRefresh or
            // finishLoadMore is called.
            this.showSiteList(null);
        }
    }

    //加载列表
    private void showSiteList(List<SiteListBean> cacheList) {
        if (cacheList != null) {
            // Page 1 replaces the list even when the new page is empty, and the empty view then
            // shows.
            if (this.page == 1) {
                this.siteList.clear();
                this.refreshLayout.finishRefresh();

                if (!ListUtil.isEmpty(cacheList)) this.siteList.addAll(cacheList);
            } else {
                if (!ListUtil.isEmpty(cacheList)) {
                    this.siteList.addAll(cacheList);
                    this.refreshLayout.finishLoadMore(); // 加载完成
                } else {
                    // On an empty later page, page keeps its incremented value and the footer
                    // stops offering more loads.
                    this.refreshLayout.finishLoadMoreWithNoMoreData(); //已加载全部数据
                }
            }

            this.adapter.notifyDataSetChanged();
        } else {
            if (this.page == 1) {
                this.refreshLayout.finishRefresh();
            } else {
                // Example: if loading page 3 fails, page goes back to 2 and the next pull requests
                // page 3 again.
                this.page = this.page - 1;
                this.refreshLayout.finishLoadMore();
            }
        }

        // Runs on every outcome, so after a failed page 1 the old items stay and the empty view
        // still matches them.
        this.updateEmptyView();
    }
}
