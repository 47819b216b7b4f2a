/*
 * Shows the user's paged message list with pull-to-refresh and load-more, plus a header row that
 * sums up system notices. setViewData binds the adapter to the messages list, and setListener
 * wires the handlers and starts an automatic refresh. Every load then fills or extends that same
 * list in place before it notifies the adapter. The page field is shared by refresh, load-more and
 * the response callbacks, and each reply is checked against the page it asked for. Tapping a
 * message marks it read in the background while its route opens, and the notice summary is fetched
 * again on every resume.
 */
package com.zensavik.dia.module.message;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.message.MessageConfigBean;
import com.zensavik.dia.common.bean.message.MessageListBean;
import com.zensavik.dia.common.utils.AlertDialogUtils;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;
import com.lornerel.platform.yystitlelayout.OnRightTextBtnClickListener;
import com.lornerel.platform.yystitlelayout.LorneRelTitleWithRightTextBtnLayout;

import app.adapter.MessageListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.router3.RouterJumpUtils;
import collection.ParamMap;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseActivity {

    private LorneRelTitleWithRightTextBtnLayout titleLayout;
    private SmartRefreshLayout refreshLayout;
    private ConstraintLayout noticeLayout;
    private View dot;
    private TextView newNoticeText;
    private RecyclerView recyclerView;
    private LorneRelEmptyLayout emptyLayout;
    private TextView sysNoticeText;
    private MessageListAdapter adapter;
    /**
     * Shared with the adapter by reference, so it is cleared and appended to in place and never
     * replaced.
     */
    private final List<MessageListBean> messages = new ArrayList<>();
    private final ParamMap<String, Object> params = new ParamMap<>(2);
    /**
     * One-based page number of the latest request. Refresh resets it, load-more bumps it, and a
     * failed load-more rolls it back.
     */
    private int page = 1;
    /**
     * Index of the last clicked item. The read callback uses the item taken at the time of the
     * click, not this field.
     */
    private int position = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.message_list_activity;
    }

    @Override
    public void initView() {
        super.initView();
        titleLayout = findViewById(R.id.yys_title);
        refreshLayout = findViewById(R.id.refresh_layout);
        noticeLayout = findViewById(R.id.rl_notice);
        dot = findViewById(R.id.dot);
        newNoticeText = findViewById(R.id.tv_has_new_notice);
        recyclerView = findViewById(R.id.recycler_view);
        emptyLayout = findViewById(R.id.yys_message_empty_view);
        sysNoticeText = findViewById(R.id.tv_sys_notice);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the notice header picks up changes made on screens opened from
        // here.
        loadNoticeConfig();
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
        // adapter is only assigned in setViewData, so that method must have run before this line
        // or it would throw.
        adapter.setOnItemClickListener(this::onMessageClick);
        noticeLayout.setOnClickListener(this::onNoticeClick);
        // Called last so the refresh it triggers reaches reloadFirstPage, which performs the first
        // load.
        refreshLayout.autoRefresh();
    }

    @Override
    public void setViewData() {
        super.setViewData();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new MessageListAdapter(mContext, messages);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 标记某一条消息已读
     */
    private void markCurrentRead() {

        // Only unread items (isread 0) send a request; tapping a message that is already read
        // sends nothing.
        if (messages.get(position).getIsread() == 0) {
            // The bean itself is captured so the callback updates the clicked item even if
            // position or the list changes before the reply.
            final MessageListBean bean = messages.get(position);
            Api.put("mdUserMessage/read/" + bean.getId(), TAG,
                    null, new OnServerCallBack<HttpResult<Object>, Object>() {

                        @Override
                        public void onFailure(int code, String message) {

                        }

                        @Override
                        public void onSuccess(Object o) {
                            bean.setIsread(1);
                            // Finds the bean again because a refresh may have moved or removed it;
                            // -1 means it is gone and nothing is redrawn.
                            int index = messages.indexOf(bean);
                            if (index >= 0) {
                                adapter.notifyItemChanged(index);
                            }
                        }
                    });
        }
    }

    /**
     * 标记全部已读
     */
    private void markAllRead() {

        Api.put("mdUserMessage/readAll", TAG,
                null, new OnServerCallBack<HttpResult<Object>, Object>() {

                    @Override
                    public void onFailure(int code, String message) {

                    }

                    @Override
                    public void onSuccess(Object o) {
                        // Reloads from page 1 through the refresh listener, so read states come
                        // back from the server rather than being set locally.
                        refreshLayout.autoRefresh();
                    }
                });
    }

    /**
     * 加载消息列表
     */
    public void loadMessages() {

        params.put("pageSize", 20);
        params.put("pages", page);
        // Records the page this request is for, so the callbacks can spot replies that a later
        // refresh or load-more has overtaken.
        final int requestPage = page;
        Api.post("mdUserMessage/v2/list", TAG, params,
                new OnServerCallBack<HttpResult<List<MessageListBean>>, List<MessageListBean>>() {
                    @Override
                    public void onSuccess(List<MessageListBean> messageList) {
                        // Drops a stale reply. For example, if page 3 is still loading when the
                        // user pulls to refresh, page becomes 1 and the page-3 result must not be
                        // appended.
                        if (requestPage != page) {
                            return;
                        }

                        // A first page replaces the list; a null or empty result leaves it empty
                        // and shows the empty view.
                        if (page == 1) {
                            messages.clear();
                            if (!ListUtil.isEmpty(messageList)) {
                                messages.addAll(messageList);
                            }
                            refreshLayout.finishRefresh();
                        } else {
                            if (!ListUtil.isEmpty(messageList)) {
                                messages.addAll(messageList);
                                refreshLayout.finishLoadMore();
                            } else {
                                // An empty later page means the end was reached, so load-more is
                                // closed instead of just finished.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        // Runs after the list changes and before the redraw, so the empty view
                        // matches the new contents.
                        updateEmptyView();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        updateEmptyView();
                        // A failed first page keeps the previous list and only stops the spinner.
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            // Restores page so the next load-more asks for the same page again: a
                            // failed page 3 sets page back to 2, and the next swipe requests 3. A
                            // stale failure leaves page alone.
                            if (requestPage == page) {
                                page = page - 1;
                            }
                            refreshLayout.finishLoadMore();
                        }

                    }
                });
    }

    /**
     * 刷新列表页
     */
    private void reloadFirstPage(RefreshLayout refreshLayout) {
        page = 1;
        loadMessages();
    }

    /**
     * 加载下一页
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        page = page + 1;
        loadMessages();
    }


    /**
     * 更新空页面
     */
    private void updateEmptyView() {
        // Driven by the local list, so the empty view stays hidden while earlier items remain,
        // even after a failed reload.
        emptyLayout.showEmptyView(ListUtil.isEmpty(messages));
    }

    /**
     * 获取消息提示的状态
     */
    private void loadNoticeConfig() {
        Api.get("mdUserNotice/noticeConfig", TAG,
                new OnServerCallBack<HttpResult<MessageConfigBean>, MessageConfigBean>() {
                    @Override
                    public void onSuccess(MessageConfigBean messageConfigBean) {
                        showNoticeState(messageConfigBean);
                    }

                    @Override
                    public void onFailure(int code, String message) {

                    }
                });
    }

    public void showNoticeState(MessageConfigBean messageConfigBean) {
        // Three outcomes. Notices with unread ones show the dot and the new-notice tip. Notices
        // with none unread hide the dot. No notices at all, or no config, share one text. For
        // example, noticeAllCount 5 with noticeCount 0 hides the dot and uses the no-new-notice
        // tip.
        if (messageConfigBean != null) {
            if (messageConfigBean.noticeAllCount > 0) {
                if (messageConfigBean.noticeCount > 0) {
                    sysNoticeText.setText("系统通知");
                    dot.setVisibility(View.VISIBLE);
                    newNoticeText.setText(getResources().getString(R.string.message_has_new_notice_tip));
                } else {
                    sysNoticeText.setText("系统消息");
                    dot.setVisibility(View.INVISIBLE);
                    newNoticeText.setText(getResources().getString(R.string.message_has_no_notice_tip));
                }
            } else {
                dot.setVisibility(View.INVISIBLE);
                sysNoticeText.setText("系统消息");
                newNoticeText.setText(getResources().getString(R.string.message_has_no_system_notice));
            }
        } else {
            sysNoticeText.setText("系统消息");
            dot.setVisibility(View.INVISIBLE);
            newNoticeText.setText(getResources().getString(R.string.message_has_no_system_notice));
        }

    }

    /**
     * 全部已读确认弹窗
     */
    private void showMarkAllReadDialog() {

        AlertDialogUtils.newInstance(mContext).setOnDismissListener(new AlertDialogUtils.OnDismissListener() {
            @Override
            public void onDismiss(int which) {
                // Only a dismissal reported as which 1 marks everything read; any other value
                // leaves the list unchanged.
                if (which == 1) {
                    markAllRead();
                }
            }
        }).showDialog(getResources().getString(R.string.message_all_read_dialog_tip), "取消", "确定");
    }

    /**
     * 消息列表item点击
     */
    private void onMessageClick(View cellSquare, int index, String tag) {
        // Must be set before markCurrentRead, which reads position to find the clicked item.
        this.position = index;
        markCurrentRead();
        MessageListBean currentBean = messages.get(index);
        // Navigation starts at once and does not wait for the read request to finish.
        RouterJumpUtils.openRoute(mContext, currentBean.getRoutingType(), currentBean.getRoutingParameter(),
                currentBean.getUrl(), RouterJumpUtils.buildRouterJson("my_message", "", ""));

    }

    /**
     * 系统通知列表页点击
     */
    private void onNoticeClick(View view) {
        openNoticeList();
    }

    /**
     * 打开通知列表
     */
    private void openNoticeList() {
        RouterJumpUtils.openRoute(mContext, "inner_notice_list", "", "", RouterJumpUtils.buildRouterJson("my_message", "", ""));
    }

}
