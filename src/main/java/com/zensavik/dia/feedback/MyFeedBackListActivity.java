/*
 * Shows the user's feedback records in a vertical list, lets them send a new text entry and lets
 * them delete a record through a popup opened by long-pressing it. Pull-to-refresh, started
 * automatically once listeners are set, requests records using the id of the first record held (0
 * when none) and inserts the results at the top. A sent entry comes back from the server and is
 * appended at the bottom, and a delete sends the record id and removes the record only after the
 * server succeeds. All three paths change feedBackList, which the adapter is built on, then notify
 * the adapter and re-check the empty view. The send button is enabled only while the input holds
 * non-blank text, and the watcher that does this is attached only between onStart and onStop.
 */
package com.zensavik.dia.feedback;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.mine.MyFeedBackRecordListBean;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.common.widget.YYSEmptyView;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import popup.AnchorPopup;

import app.common.ResourceIds;
import app.common.ResourceLayouts;
import feedback.adapter.FeedbackRecordAdapter;
import app.ui.listener.ThrottleClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import collection.ParamMap;
import app.analytics.EventBuilder;

import java.util.ArrayList;
import java.util.List;

public class MyFeedBackListActivity extends BaseActivity {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private EditText contentEditText;
    private TextView replyTextView;
    private YYSEmptyView emptyView;

    private FeedbackRecordAdapter adapter;
    /**
     * The list handed to the adapter; every change to it below is followed by an adapter notify
     * call and updateEmptyView.
     */
    private List<MyFeedBackRecordListBean> feedBackList = new ArrayList<>();
    /**
     * The most recently opened delete popup; onDeleteClick and a successful delete dismiss it.
     */
    private AnchorPopup deletePopup;
    /**
     * Reused for every submission; submitFeedback overwrites all five keys each time.
     */
    private ParamMap<String, Object> requestParams = new ParamMap<>();

    @Override
    protected int getLayoutId() {
        return ResourceLayouts.my_feed_back_list_activity;
    }

    @Override
    public void initView() {
        super.initView();
        refreshLayout = findViewById(ResourceIds.refresh_layout);
        recyclerView = findViewById(ResourceIds.recycler_view);
        contentEditText = findViewById(ResourceIds.et_content);
        replyTextView = findViewById(ResourceIds.tv_replay);
        emptyView = findViewById(ResourceIds.yys_empty_view);
    }


    /**
     * 设置输入框改变监听
     */
    @Override
    protected void onStart() {
        super.onStart();
        contentEditText.addTextChangedListener(inputWatcher);
    }

    /**
     * 移除输入框改变监听
     */
    @Override
    protected void onStop() {
        super.onStop();
        contentEditText.removeTextChangedListener(inputWatcher);
    }

    @Override
    public void setListener() {
        super.setListener();
        replyTextView.setOnClickListener(this::onReplyClick);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        // Calling autoRefresh here fires onRefresh, so the first load of records goes through the
        // same path as a manual pull.
        refreshLayout.autoRefresh();

        adapter.setOnItemLongClickListener(new ThrottleClickListener() {
            @Override
            public void onPositionClick(View view, int position) {
                super.onPositionClick(view, position);
                showDeletePopup(view, position);
            }
        });
    }

    @Override
    public void setViewData() {
        super.setViewData();

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new FeedbackRecordAdapter(mContext, feedBackList);
        recyclerView.setAdapter(adapter);

        new EventBuilder(mContext).setEventName("my_feedback_enter").track();
    }

    //下拉刷新监听
    private void onRefresh(RefreshLayout refreshLayout) {
        loadFeedbackList();
    }

    /**
     * Trims before checking, so "   " leaves the button disabled while " a " enables it.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString().trim())) {
                replyTextView.setEnabled(false);
            } else {
                replyTextView.setEnabled(true);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    private void showDeletePopup(View v, int position) {
        View contentView = View.inflate(mContext, ResourceLayouts.feedback_delete_btn, null);
        // The record is captured when the popup opens and its current list index is looked up when
        // the delete button is tapped.
        final MyFeedBackRecordListBean item = feedBackList.get(position);
        // indexOf returns -1 when the captured record is no longer in the list, and onDeleteClick
        // handles that case.
        contentView.setOnClickListener(v1 -> onDeleteClick(feedBackList.indexOf(item), v1));
        deletePopup = AnchorPopup.create(mContext).setContentView(contentView).apply();
        deletePopup.showAtAnchorView(v, 1, 0);
    }

    private void onDeleteClick(int position, View v) {
        // A negative index means the record has already left the list, so the popup is only closed
        // and no request is sent.
        if (position < 0) {
            deletePopup.dismiss();
            return;
        }
        deleteFeedback(position);
    }

    private void onReplyClick(View v) {
        // The input is cleared and the keyboard hidden at once, before the server answers, so a
        // failed send shows only a toast.
        submitFeedback(contentEditText.getText().toString().trim());
        contentEditText.setText("");
        hideSoftKeyBord();
    }

    private void submitFeedback(String content) {
        requestParams.put("content", content);
        requestParams.put("imgUrls", null);
        requestParams.put("routingParameter", "");
        // routingType is always the fixed value "md_feedback"; imgUrls is always null and type
        // always 0, so only text feedback is sent.
        requestParams.put("routingType", "md_feedback");//常量，直接填"md_feedback"
        requestParams.put("type", 0);

        Api.post(HttpUrlList.FEEDBACK_ADD_URL, TAG, requestParams, new OnServerCallBack<HttpResult<MyFeedBackRecordListBean>, MyFeedBackRecordListBean>() {
            @Override
            public void onSuccess(MyFeedBackRecordListBean result) {
                // Adding at index size() is the same as appending, so the new record shows at the
                // bottom of the list.
                feedBackList.add(feedBackList.size(), result);
                adapter.notifyDataSetChanged();
                updateEmptyView();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);
                }
            }
        });
    }

    /**
     * The query id is the first record's id, or 0 when nothing is loaded, and it is appended
     * directly to the URL; for example, a first record with id 57 gives FEEDBACK_LIST_URL + "57".
     */
    public void loadFeedbackList() {
        int lastId = 0;
        if (!ListUtil.isEmpty(feedBackList)) {
            lastId = feedBackList.get(0).id;
        }

        String url = HttpUrlList.FEEDBACK_LIST_URL + lastId;
        Api.get(url, TAG, new OnServerCallBack<HttpResult<List<MyFeedBackRecordListBean>>, List<MyFeedBackRecordListBean>>() {
            @Override
            public void onSuccess(List<MyFeedBackRecordListBean> feedBackListBeans) {
                // The refresh animation is stopped on success and on failure, so a failed request
                // never leaves the spinner running.
                refreshLayout.finishRefresh();
                if (!ListUtil.isEmpty(feedBackListBeans)) {
                    // addAll at index 0 keeps the server's order and places the whole batch above
                    // the records already held.
                    feedBackList.addAll(0, feedBackListBeans);
                }
                adapter.notifyDataSetChanged();
                // With more than 2 records the list jumps to the last one; with 2 or fewer it
                // stays where it is.
                if (feedBackList.size() > 2) {
                    recyclerView.scrollToPosition(feedBackList.size() - 1);
                }
                updateEmptyView();
            }

            @Override
            public void onFailure(int code, String msg) {
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 删除反馈
     */
    public void deleteFeedback(final int position) {
        // The record is captured now, and its index is looked up again on success because the list
        // can change while the request is in flight, for example when a refresh inserts records at
        // the top.
        final MyFeedBackRecordListBean item = feedBackList.get(position);
        Api.put(HttpUrlList.FEEDBACK_REMOVE_URL + item.id, TAG, null, new OnServerCallBack<HttpResult<Object>, Object>() {
            @Override
            public void onSuccess(Object result) {
                int index = feedBackList.indexOf(item);
                if (index >= 0) {
                    feedBackList.remove(index);
                    adapter.notifyItemRemoved(index);
                    adapter.notifyItemRangeChanged(index, feedBackList.size());// 刷新被删除数据，以及其后面的数据
                }
                // The popup is closed only on success; on failure it stays open and the server
                // message is shown as a toast.
                deletePopup.dismiss();
                updateEmptyView();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(mContext, msg);
                }
            }
        });
    }

    private void updateEmptyView() {
        if (ListUtil.isEmpty(feedBackList)) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }
}
