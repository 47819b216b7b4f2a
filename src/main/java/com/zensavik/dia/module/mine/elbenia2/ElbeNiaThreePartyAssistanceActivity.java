/*
 * Lists the user's e-signature agreements and sends a tap on an entry to signing, a tutorial video
 * or a related task. loadData fetches the list on every onResume and on every pull-to-refresh. It
 * rebuilds agreementList with an optional tutorial header at the front, and the adapter draws from
 * that same list. setViewData creates the adapter and may show an instructions dialog; a tap in
 * the dialog opens the instructions page and reports them read through markInstructionsRead. The
 * title bar button with type 2 opens feedback.
 */
package com.zensavik.dia.module.mine.elbenia2;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.elbenia.ElbeNiaBean;
import com.zensavik.dia.common.bean.userinfo.UserConfigBean;
import com.zensavik.dia.common.config.GlobalData;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.widget.YYSEmptyLayout;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yystitlelayout.LorneRelTitleWithRightBtnLayout;

import java.util.ArrayList;
import java.util.List;

import esign.SpacingDecoration;
import elbenia.adapter.ElbeNiaAdapter;
import app.router3.RouterJumpUtils;
import esign.ESignNavigator;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import feedback.FeedbackManager;
import feedback.FeedbackService;
import dialog.ProtocolInstructionsDialog;

public class ElbeNiaThreePartyAssistanceActivity extends BaseActivity {
    private LorneRelTitleWithRightBtnLayout titleLayout;
    private YYSEmptyLayout emptyLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * The adapter holds this same list, and its item positions index straight into it, header
     * included.
     */
    private final List<ElbeNiaBean> agreementList = new ArrayList<>();
    private ElbeNiaAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.labor_agreement_three_party_assistance_activity;
    }

    @Override
    public void initView() {
        super.initView();
        titleLayout = findViewById(R.id.yys_title);

        emptyLayout = findViewById(R.id.yys_empty_layout);

        refreshLayout = findViewById(R.id.refresh_layout);
        // Only pull-to-refresh is used; the whole list comes back from one request with no paging.
        refreshLayout.setEnableLoadMore(false);

        recyclerView = findViewById(R.id.recycler_view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list each time the page comes back to the foreground, for example when a
        // signing page opened by an item click is closed.
        loadData();
    }

    @Override
    public void setListener() {
        super.setListener();
        titleLayout.setOnTitleBtnClickListener((view, type) -> onTitleBtnClick(view, type));
        refreshLayout.setOnRefreshListener(refreshable -> onRefresh(refreshable));
        // adapter is only created in setViewData, so setViewData has to run before this line for
        // the listener to have an adapter to attach to.
        adapter.setOnItemClickListener((view, position, action) -> onAgreementItemClick(view, position, action));
    }

    @Override
    public void setViewData() {
        super.setViewData();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacingDecoration());
        adapter = new ElbeNiaAdapter(mContext, agreementList);
        recyclerView.setAdapter(adapter);

        // The dialog appears only when a global user config exists and its
        // isShowProtocolInstructions returns true.
        showInstructionsDialog();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        Api.get("mdUserProtocolEsign/list", TAG, new OnServerCallBack<HttpResult<List<ElbeNiaBean>>, List<ElbeNiaBean>>() {
            @Override
            public void onSuccess(List<ElbeNiaBean> data) {
                // The refresh indicator is stopped on both success and failure, so a pull always
                // finishes.
                refreshLayout.finishRefresh();
                agreementList.clear();
                UserConfigBean userConfigBean = GlobalData.userConfigBean;
                if (userConfigBean != null) {
                    if (!TextUtils.isEmpty(userConfigBean.protocolVideo)) {
                        // The tutorial header is added at position 0 only when a protocolVideo
                        // link is configured; when it is present, every server item moves down one
                        // position.
                        agreementList.add(new ElbeNiaBean(R.mipmap.labor_agreement_video, "电子协议签署教程", "点击查看教程视频，视频大小约4M", "header"));
                    }
                }

                agreementList.addAll(data);
                // The header counts as content, so the empty view stays hidden whenever the video
                // entry is present, even if the server sends no agreements.
                updateEmptyState();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String message) {
                refreshLayout.finishRefresh();
                // On failure the previous list is kept, and the empty view is just recomputed from
                // it.
                updateEmptyState();
            }
        });
    }

    private void onTitleBtnClick(View v, int type) {
        // 标题栏按钮类型 2 触发意见反馈
        if (type == 2) {
            feedback();
        }
    }

    private void onRefresh(RefreshLayout refreshable) {
        loadData();
    }

    private void onAgreementItemClick(View view, int position, String action) {
        ElbeNiaBean agreementBean = agreementList.get(position);
        // If the agreement already has a signUrl, it opens directly in the web route; otherwise a
        // signing URL is requested using the agreement id. Actions other than the three checked
        // here do nothing.
        if (action.equals("sign_labor_agreement")) {
            String signUrl = agreementBean.signUrl;
            if (!TextUtils.isEmpty(signUrl)) {
                RouterJumpUtils.openRoute(ElbeNiaThreePartyAssistanceActivity.this, "md_web", "", signUrl);
            } else {
                signAgreement(agreementBean.id);
            }
        } else if (action.equals("labor_agreement_video")) {
            // Opens the same protocolVideo link whose presence made loadData add the header entry.
            RouterJumpUtils.openRoute(mContext, "md_web", "", GlobalData.userConfigBean.protocolVideo);
        } else if (action.equals("relevant_task")) {
            RouterJumpUtils.openRoute(mContext, agreementBean.routingType, agreementBean.routingParameter, agreementBean.url);
        }
    }

    private void onInstructionsItemClick(View view, int position, String action) {
        // Position and action are ignored, so any tap in the dialog opens the instructions page
        // and marks the instructions read.
        RouterJumpUtils.openRoute(mContext, "md_web", "", GlobalData.userConfigBean.protocolInstructionsUrl);
        markInstructionsRead();
    }

    /**
     * 标记协议说明已读
     */
    private void markInstructionsRead() {
        Api.get(HttpUrlList.MDUSERPROTOCOLESIGN_READ, TAG, new OnServerCallBack<HttpResult<Object>, Object>() {
            @Override
            public void onSuccess(Object data) {
                UserConfigBean userConfigBean = GlobalData.userConfigBean;
                if (userConfigBean != null) {
                    // The local config is updated only after the server accepts the call; a failed
                    // call is ignored and leaves the local state as it was.
                    userConfigBean.alreadyReadProtocolInstructions();
                }
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    /**
     * 对协议进行签名
     *
     * @param mdUserProtocolId esign用户协议id
     */
    private void signAgreement(int mdUserProtocolId) {
        ESignNavigator.create(mContext).requestSignUrl(mdUserProtocolId, "");
    }

    /**
     * 更新空布局的显示状态
     */
    private void updateEmptyState() {
        // Empty means there are no agreements and no header entry.
        emptyLayout.showEmpty(ListUtil.isEmpty(agreementList));
    }

    /**
     * 展示说明对话框
     */
    private void showInstructionsDialog() {
        UserConfigBean userConfigBean = GlobalData.userConfigBean;
        if (userConfigBean != null) {
            if (userConfigBean.isShowProtocolInstructions()) {
                ProtocolInstructionsDialog.create(mContext).setOnItemClickListener((view, position, action) -> onInstructionsItemClick(view, position, action)).show();
            }
        }
    }

    /**
     * 意见反馈
     */
    private void feedback() {
        FeedbackService feedbackService = FeedbackManager.getInstance().getFeedbackService();
        if (feedbackService != null) {
            feedbackService.startFeedback(mContext, "my_protocol_esign");
        }
    }
}
