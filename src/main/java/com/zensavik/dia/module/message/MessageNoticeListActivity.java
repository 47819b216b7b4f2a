/*
 * Shows the paged list of system notices with pull-to-refresh, load-more and a mark-all-read
 * action. setViewData hands the notices list to the adapter, setListener wires the handlers and
 * starts an automatic refresh, and loadNotices fills that list in place for the current page.
 * Marking one notice read goes through NoticeReader, whose listener reports back to onNoticeRead.
 * Mark-all-read reloads the first page once the server reports success.
 */
package com.zensavik.dia.module.message;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.message.NoticListBean;
import com.zensavik.dia.common.bean.userinfo.NoticesBean;
import com.zensavik.dia.common.utils.AlertDialogUtils;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.widget.WrapContentLinearLayoutManager;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;
import com.lornerel.platform.yystitlelayout.OnRightTextBtnClickListener;
import com.lornerel.platform.yystitlelayout.LorneRelTitleWithRightTextBtnLayout;

import app.adapter.NoticeListAdapter;
import app.notice.NoticeReader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.router3.RouterJumpUtils;
import collection.ParamMap;

import java.util.ArrayList;
import java.util.List;

public class MessageNoticeListActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LorneRelTitleWithRightTextBtnLayout titleLayout;
    private LorneRelEmptyLayout emptyLayout;
    private NoticeListAdapter adapter;
    /**
     * Reused request body; each load overwrites its pageSize and pages entries.
     */
    private ParamMap<String, Object> params = new ParamMap<>(2);

    /**
     * Shared with the adapter by reference, so loads change it in place.
     */
    private List<NoticListBean> notices = new ArrayList<>();
    private int page = 1;
    /**
     * Index of the last clicked notice. onNoticeRead looks up the clicked notice again when the
     * read result comes back, not this field.
     */
    private int position = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.message_notice_activity;
    }

    @Override
    public void initView() {
        super.initView();
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        titleLayout = findViewById(R.id.yys_title);
        emptyLayout = findViewById(R.id.yys_message_empty_view);
    }

    @Override
    public void setListener() {
        super.setListener();
        titleLayout.setOnRightTextBtnClickListener(new OnRightTextBtnClickListener() {
            @Override
            public void onRightTextBtnClick(View v) {
                showMarkAllReadDialog();
            }
        });
        refreshLayout.setOnRefreshListener(this::reloadFirstPage);
        refreshLayout.setOnLoadMoreListener(this::loadNextPage);
        // The refresh it starts runs reloadFirstPage for the first load. adapter must already
        // exist from setViewData for the next line to work.
        refreshLayout.autoRefresh();
        adapter.setOnItemClickListener(this::onNoticeItemClick);
    }

    @Override
    public void setViewData() {
        super.setViewData();
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new NoticeListAdapter(mContext, notices);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 刷新列表页
     */
    private void reloadFirstPage(RefreshLayout refreshLayout) {
        page = 1;
        loadNotices();
    }

    /**
     * 加载下一页
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        page = page + 1;
        loadNotices();
    }

    private void onNoticeItemClick(View cell, int index, String s) {
        // Set first because markCurrentRead reads position.
        this.position = index;
        markCurrentRead();
        // Opens the route straight away, without waiting for the read result.
        RouterJumpUtils.openRoute(mContext, notices.get(index).routingType, notices.get(index).routingParameter,
                notices.get(index).url, RouterJumpUtils.buildRouterJson("inner_notice_list", "", ""));
    }

    /**
     * The argument is the notice that was clicked; it is marked read and redrawn if still listed.
     */
    private void onNoticeRead(Object notice) {
        // Looks the notice up again, since a reload may have moved or removed it; -1 means it is
        // no longer listed and nothing changes.
        int index = notices.indexOf(notice);
        if (index >= 0) {
            // Sets the local flag so the redraw shows the notice as read without a reload.
            notices.get(index).isread = 1;
            adapter.notifyItemChanged(index);
        }
    }

    /**
     * 标记某一条消息已读
     */
    private void markCurrentRead() {
        // Notices that are already read (isread not 0) are skipped, so no read request is made for
        // them.
        if (notices.get(position).isread == 0) {
            NoticListBean item = notices.get(position);
            // Only id and noticeType are copied into the object passed to markRead.
            NoticesBean notice = new NoticesBean();
            notice.id = (notices.get(position).id);
            notice.noticeType = (notices.get(position).noticeType);
            // The listener ignores its argument and passes the item captured above, so the right
            // notice is updated even if another is clicked before the reply.
            NoticeReader.create(mContext).setListener(o -> {
                onNoticeRead(item);
            }).markRead(notice);
        }
    }

    /**
     * 标记全部已读
     */
    private void markAllRead() {

        Api.put("mdUserNotice/readAll", TAG,
                null, new OnServerCallBack<HttpResult<Object>, Object>() {

                    @Override
                    public void onFailure(int code, String message) {

                    }

                    @Override
                    public void onSuccess(Object o) {
                        // Reloads page 1 through the refresh listener, so read states come back
                        // from the server.
                        refreshLayout.autoRefresh();
                    }
                });
    }

    /**
     * 加载通知列表
     */
    public void loadNotices() {
        params.put("pageSize", 20);
        params.put("pages", page);
        // The callbacks read page as it is when the reply arrives, not as it was when the request
        // was sent.
        Api.post("mdUserNotice/list/4", TAG, params,
                new OnServerCallBack<HttpResult<List<NoticListBean>>, List<NoticListBean>>() {
                    @Override
                    public void onSuccess(List<NoticListBean> messageList) {

                        // Page 1 replaces the list, and a null or empty reply empties it. A later
                        // page appends, and an empty later page closes load-more with no more
                        // data.
                        if (page == 1) {
                            notices.clear();
                            if (!ListUtil.isEmpty(messageList)) {
                                notices.addAll(messageList);
                            }
                            refreshLayout.finishRefresh();
                        } else {
                            if (!ListUtil.isEmpty(messageList)) {
                                notices.addAll(messageList);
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
                        updateEmptyView();
                        // A failed first page keeps the current list and only stops the refresh.
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            // Steps page back so the next load-more retries: if page 4 fails, page
                            // returns to 3 and the next swipe asks for 4 again.
                            page = page - 1;
                            refreshLayout.finishLoadMore();
                        }

                    }
                });
    }

    /**
     * 更新空页面
     */
    private void updateEmptyView() {
        // Driven by the local list, so after a failed reload any items still present stay visible.
        emptyLayout.showEmptyView(ListUtil.isEmpty(notices));
    }

    /**
     * 全部已读确认弹窗
     */
    private void showMarkAllReadDialog() {

        AlertDialogUtils.newInstance(mContext).setOnDismissListener(new AlertDialogUtils.OnDismissListener() {
            @Override
            public void onDismiss(int which) {
                // Only which equal to 1 triggers markAllRead; other values do nothing.
                if (which == 1) {
                    markAllRead();
                }
            }
        }).showDialog("将所有系统通知标记为已读？", "取消", "确定");
    }
}
