/*
 * Shows the user's followed sites as a paged list with pull-to-refresh and load-more. Pages of 20
 * are fetched into siteList, which the adapter renders. Tapping an item either flips the site's
 * follow state locally once the follow helper calls back, or opens a one-entry sheet to pin or
 * unpin the site, which reloads page 1 on success. The list also reloads page 1 whenever EventBus
 * delivers one of several follow-related tags. The fragment registers for EventBus in onStart and
 * unregisters in onDestroy.
 */
package app.home.site;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
import app.res13.SiteListAdapter;
import app.res13.ViewIds;
import app.res13.ResLayout;
import app.ui.decoration.LastItemSpacingDecoration;
import app.ui.listener.AbstractConsumer;
import app.ui.listener.ItemEventListener;
import collection.ParamMap;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import dialog.BottomDialog;

public class FollowSiteFragment extends BaseFragment {
    private SmartRefreshLayout refreshLayout;
    private LorneRelEmptyLayout emptyLayout;
    private RecyclerView recyclerView;
    private SiteListAdapter adapter;
    /**
     * A 1-based page number sent as "pages". A refresh resets it to 1, load-more increments it
     * before the request, and a failed load-more decrements it again.
     */
    private int page = 1;
    /**
     * Handed to the adapter in initData. Every change here is followed by a notify call so the
     * rows match.
     */
    private List<SiteListBean> siteList = new ArrayList<>();
    /**
     * A reused request map. loadFollowList clears it before each request, so only the two paging
     * keys are ever sent.
     */
    private ParamMap<String, Object> params = new ParamMap<>();

    /**
     * Sends the follow request for the tapped site. When the helper's callback fires, it inverts
     * site.follow, redraws only that row and posts "message_site_follow_home_site", a tag this
     * fragment's own subscriber does not reload on. The last argument is 2 for a site that is
     * currently followed and 1 otherwise.
     */
    private void toggleFollow(final int position) {
        // Captured as a final reference so the callback flips the same object that was tapped.
        final SiteListBean site = siteList.get(position);
        FollowHelper.create(context)
                .setCallback(new AbstractConsumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        site.follow = !site.follow;
                        adapter.notifyItemChanged(position);
                        EventBus.getDefault().post(new MessageEvent<>("message_site_follow_home_site"));
                        ToastUtils.showToast(context, site.follow ? "关注成功" : "取消关注");
                    }
                })
                .follow(String.valueOf(site.id), 1, site.follow ? 2 : 1); // 执行关注或取消关注操作
    }

    /**
     * Requests the current page and merges the result: page 1 replaces the list and later pages
     * append. Both outcomes update the empty view, but only success notifies the adapter.
     */
    private void loadFollowList() {
        params.clear();
        params.put("pages", page);
        params.put("pageSize", 20);
        Api.post("hospital/v2/follow/list", requestTag, params, new OnServerCallBack<HttpResult<List<SiteListBean>>, List<SiteListBean>>() {
            @Override
            public void onSuccess(List<SiteListBean> list) {
                // A refresh clears the old rows even when the new page is empty, so an empty
                // response ends in the empty view.
                if (page == 1) {
                    siteList.clear();
                    refreshLayout.finishRefresh();
                    if (!ListUtil.isEmpty(list)) {
                        siteList.addAll(list);
                    }
                } else {
                    if (!ListUtil.isEmpty(list)) {
                        siteList.addAll(list);
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                updateEmptyView();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String message) {
                // A failed refresh keeps whatever rows were already shown.
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    // Undoes the increment from onLoadMore so a retry asks for the same page. For
                    // example, a failed request for page 3 leaves page at 2, and the next
                    // load-more sends 3 again.
                    page--;
                    refreshLayout.finishLoadMore();
                }
                updateEmptyView();
            }
        });
    }

    public static FollowSiteFragment newInstance() {
        Bundle bundle = new Bundle();
        FollowSiteFragment fragment = new FollowSiteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Resets paging and fetches the first page. It is used on the first load, after pinning and on
     * matching events.
     */
    private void reloadFollowList() {
        page = 1;
        loadFollowList();
    }

    private void updateEmptyView() {
        emptyLayout.showEmptyView(ListUtil.isEmpty(siteList));
    }

    /**
     * Offers a single entry, labelled "取消置顶" for a pinned site and "置顶" otherwise. Picking it
     * calls toggleTop with the row position from this outer call.
     */
    private void showTopDialog(final int position) {
        String title = siteList.get(position).followTop ? "取消置顶" : "置顶";
        final String selected = title;
        BottomDialog.create(new String[]{title})
                .setItemEventListener(new ItemEventListener() {
                    @Override
                    public void onItemEvent(View view, int entryPosition, String tag) {
                        // entryPosition is ignored; the item position captured from the outer call is
                        // used.
                        if (tag.equals(selected)) {
                            toggleTop(position); // 执行置顶或取消置顶操作
                        }
                    }
                })
                .show(getChildFragmentManager(), "LorneRelBaseBottomDialog"); // 显示底部对话框
    }

    /**
     * Builds the path from the site id plus 2 if the site is pinned or 1 if not; for example, id
     * 42 pinned gives "mdUserFollow/follow/42/2". On success the whole list is reloaded from page
     * 1 rather than patched in place. On failure any non-empty server message is shown.
     */
    private void toggleTop(int position) {
        Api.get("mdUserFollow/follow/" + siteList.get(position).id + "/" + (siteList.get(position).followTop ? 2 : 1), requestTag, new OnServerCallBack<HttpResult<Object>, Object>() {
            @Override
            public void onFailure(int code, String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(context, message);
                }
            }

            @Override
            public void onSuccess(Object o) {
                reloadFollowList();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return ResLayout.fragment_home_site_my_follow;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        refreshLayout = (SmartRefreshLayout) view.findViewById(ViewIds.refresh_layout);
        emptyLayout = (LorneRelEmptyLayout) view.findViewById(ViewIds.yys_empty_layout);
        recyclerView = (RecyclerView) view.findViewById(ViewIds.recycler_view);
    }

    @Override
    public void setListeners(View view) {
        super.setListeners(view);

        // Pull-to-refresh does the same as reloadFollowList.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadFollowList();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) { // 加载更多
                page++;
                loadFollowList();
            }
        });

        // Dereferences adapter, so initData must already have created it. Tags other than "follow"
        // and "showDialog" are ignored.
        adapter.setOnItemClickListener(new ItemEventListener() {
            @Override
            public void onItemEvent(View view, int position, String tag) {
                if (tag.equals("follow")) {
                    toggleFollow(position);
                } else if (tag.equals("showDialog")) {
                    showTopDialog(position);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new LastItemSpacingDecoration(ScreenUtils.dp2px(context, 17.0F)));
        // The adapter receives siteList, which loadFollowList fills in place. The string is a
        // source tag passed through to the adapter.
        adapter = new SiteListAdapter(context, siteList, "list_from_home_site_follow");
        recyclerView.setAdapter(adapter);
        RecyclerViewUtils.cancelRecyclerViewItemAnimator(recyclerView);
        // The first load starts here, after the adapter is attached.
        reloadFollowList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackInfo(MessageEvent event) {
        if (event != null) {
            // Reloads for follow changes posted by other screens, including
            // "message_site_follow_nearby" from NearbySiteFragment. It does not reload for this
            // fragment's own "message_site_follow_home_site".
            if (event.getTag().equals("message_site_follow_search") || event.getTag().equals("message_site_follow_nearby") || event.getTag().equals("message_site_follow_browse") || event.getTag().equals("message_site_follow_detail") || event.getTag().equals("message_site_follow_my_follow") || event.getTag().equals("message_site_follow_top")) {
                reloadFollowList();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only here keeps events arriving while the fragment is stopped. The
        // isRegistered checks make repeated onStart calls harmless.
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
