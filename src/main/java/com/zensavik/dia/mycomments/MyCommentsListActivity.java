/*
 * Shows the user's own comments as a paged list with pull-to-refresh and load-more. loadData posts
 * the page number and page size, then the callback replaces the list for page 1 or appends for
 * later pages, notifies the adapter and toggles the empty view. Tapping an item puts that bean
 * into the shared CommentListViewModel LiveData and opens a detail dialog. The observer on the
 * same LiveData reloads from page 1 when it receives a bean marked as deleted. setListener uses
 * the adapter, so setViewData must already have created it.
 */
package com.zensavik.dia.mycomments;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import resources.LayoutIds;
import resources.ViewIds;
import comment.viewmodel.CommentListViewModel;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.zensavik.dia.mycomments.model.IMyCommentList;
import com.zensavik.dia.mycomments.model.PageDataBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;
import collection.ParamMap;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import adapters.MyCommentsAdapter;
import commentdialog.CommentDetailDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论列表
 */
public class MyCommentsListActivity extends BaseActivity {

    /**
     * Pages are 1-based. refreshData resets the page to 1, onLoadMore moves it forward, and a
     * failed load-more moves it back.
     */
    private int page = 1;
    /**
     * The same map is reused for every request, and each loadData overwrites its two keys.
     */
    private final ParamMap<String, Object> params = new ParamMap<>();
    /**
     * The adapter gets this same list instance, so changing it and then calling
     * notifyDataSetChanged updates the rows.
     */
    private final List<IMyCommentList> comments = new ArrayList<>();
    private MyCommentsAdapter adapter;

    private SmartRefreshLayout refreshLayout;
    private LorneRelEmptyLayout emptyLayout;
    private RecyclerView recyclerView;

    private CommentListViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_my_comments_list;
    }

    @Override
    public void initView() {
        super.initView();
        refreshLayout = findViewById(ViewIds.my_comments_refresh_layout);
        emptyLayout = findViewById(ViewIds.yys_my_comments_empty_layout);
        recyclerView = findViewById(ViewIds.rv_my_comments_list);
    }

    @Override
    public void setListener() {
        super.setListener();
        // The last step starts the first load from page 1.
        adapter.setOnItemClickListener((view, position, tag) -> onItemClick(view, position, tag));
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        refreshData();
    }

    @Override
    public void setViewData() {
        super.setViewData();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyCommentsAdapter(mContext, comments);
        recyclerView.setAdapter(adapter);

        viewModel = new ViewModelProvider(this).get(CommentListViewModel.class);
        // This observer also fires for the setValue in showDetailDialog, so it reloads only when
        // the bean's delete flag is set.
        viewModel.getCommentList().observe(this, this::refreshIfDeleted);
    }

    private void onItemClick(View view, int position, String tag) {
        // The position indexes comments directly, because the adapter shows this same list.
        showDetailDialog(comments.get(position));
    }

    private void onRefresh(RefreshLayout mRefreshLayout) {
        refreshData();
    }

    private void onLoadMore(RefreshLayout mRefreshLayout) {
        // page moves forward before the request. loadData captures it so onSuccess and onFailure
        // can choose between replacing and appending.
        page++;
        loadData();
    }

    private void refreshIfDeleted(IMyCommentList commentBean) {
        if (commentBean != null && commentBean.isDelete()) {
            refreshData();
        }
    }

    private void refreshData() {
        page = 1;
        loadData();
    }

    private void loadData() {
        params.put("pageSize", 20);
        params.put("pages", page);
        // The page is captured per request so a late reply can be matched. For example, if
        // load-more for page 2 is still running when a refresh sets page back to 1, the page 2
        // reply has requestPage 2, which is not equal to page 1. That reply is dropped and only
        // the load-more indicator is finished.
        final int requestPage = page;

        Api.post(HttpUrlList.MDHOSPITALCOMMENT_LIST, TAG, params, new OnServerCallBack<HttpResult<PageDataBean>, PageDataBean>() {
            @Override
            public void onSuccess(PageDataBean pageDataBean) {
                // A page 1 reply always clears the list, so a null or empty first page leaves it
                // empty and shows the empty view.
                if (requestPage == 1) {
                    refreshLayout.finishRefresh();
                    comments.clear();
                    if (pageDataBean != null && ListUtil.isNotEmpty(pageDataBean.pageData)) {
                        comments.addAll(pageDataBean.pageData);
                    }
                } else {
                    if (requestPage != page) {
                        refreshLayout.finishLoadMore();
                        return;
                    }
                    // A null or empty later page ends paging through finishLoadMoreWithNoMoreData
                    // instead of appending.
                    if (pageDataBean == null || !ListUtil.isNotEmpty(pageDataBean.pageData)) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        comments.addAll(pageDataBean.pageData);
                        refreshLayout.finishLoadMore();
                    }
                }
                // This runs for page 1 and for later pages that are still current, because the
                // stale branch has already returned.
                adapter.notifyDataSetChanged();
                updateEmptyView();
            }

            @Override
            public void onFailure(int code, String msg) {
                updateEmptyView();
                if (requestPage == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    // The page counter rolls back only if it still points at the failed page. For
                    // example, if page 3 fails while page is 3, page becomes 2 and the next
                    // load-more retries page 3. If a refresh has reset page to 1 in the meantime,
                    // it is left alone.
                    if (requestPage == page) {
                        page--;
                    }
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void showDetailDialog(IMyCommentList bean) {
        // The dialog is created with no arguments, so the bean is handed over only through this
        // LiveData. Setting it also triggers refreshIfDeleted.
        viewModel.getCommentList().setValue(bean);
        CommentDetailDialogFragment dialogFragment = CommentDetailDialogFragment.newInstance();
        dialogFragment.show(getSupportFragmentManager(), "SiteCommentDetailDialogFragment");
    }

    private void updateEmptyView() {
        // The empty view depends only on whether the list is empty after the reply, not on whether
        // the request succeeded.
        emptyLayout.showEmptyView(ListUtil.isEmpty(comments));
    }
}
