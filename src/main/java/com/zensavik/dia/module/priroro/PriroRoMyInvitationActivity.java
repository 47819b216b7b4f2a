/*
 * Shows the current user's invite code, how many invited users the server reports, a list of them,
 * and an empty-state message when there are none. setViewData wires the adapter to the shared
 * invitedUsers list and then fetches the invite details. The response fills that same list in
 * place and refreshes the adapter and the empty view. The rules button opens an agreement web
 * page. The share button builds a share link from the displayed code and hands it to
 * ShareActivity.
 */
package com.zensavik.dia.module.priroro;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.ShareModel;
import com.zensavik.dia.common.bean.priroro.PriroRoMyInvitationBean;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.zensavik.dia.share.ShareActivity;

import app.router3.RouterJumpUtils;
import priroro.invitation.PriroRoInvitationAdapter;
import app.analytics.EventBuilder;

import java.util.ArrayList;
import java.util.List;

public class PriroRoMyInvitationActivity extends BaseActivity {

    private TextView inviteCodeView;
    private TextView inviteCountView;
    private RecyclerView recyclerView;
    private TextView emptyView;

    /**
     * This list is filled in place and never reassigned, so the object passed to the adapter is
     * always the one being updated.
     */
    private List<PriroRoMyInvitationBean.BindUsersBean> invitedUsers = new ArrayList<>();

    private PriroRoInvitationAdapter adapter;

    private void loadInviteDetail() {
        // Fetches the code and bound users; the callback touches adapter and views, so setViewData
        // must have created the adapter and initView must have found the views first.
        Api.get(HttpUrlList.INVITE_DETAIL, TAG, new OnServerCallBack<HttpResult<PriroRoMyInvitationBean>, PriroRoMyInvitationBean>() {

            @Override
            public void onSuccess(PriroRoMyInvitationBean result) {
                // A null result leaves the code, count and list as they were, but the empty view
                // is still refreshed below.
                if (result != null) {
                    inviteCodeView.setText(result.getInviteCode());
                    invitedUsers.clear();
                    // The list is cleared even when the server sends no users, so an empty
                    // response wipes rows from an earlier load.
                    if(!ListUtil.isEmpty(result.getBindUsers())) {
                        invitedUsers.addAll(result.getBindUsers());
                    }

                    // The count comes from the refilled list, so three bound users produce the
                    // message with 3 in it.
                    inviteCountView.setText("你已成功邀请了" + invitedUsers.size() + "位实名用户");

                    adapter.notifyDataSetChanged();
                }

                updateEmptyView();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // An empty message shows no toast; the list is untouched on failure, so the empty
                // notice appears only if no earlier load filled it.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenterToast(mContext, msg);
                }

                updateEmptyView();
            }
        });
    }

    private void onRulesClick(View view) {
        // Opens the agreement URL through the "md_web" route, tagged with "md_invite" in the
        // router JSON.
        RouterJumpUtils.openRoute(mContext, "md_web", "", HttpUrlList.H5_STORE_FLOWER_COFFEE_AGREEMENT, RouterJumpUtils.buildRouterJson("md_invite","",""));
    }

    private void onShareClick(View view) {
        new EventBuilder(mContext).setEventName("my_invite_share").track();
        ShareModel shareModel = new ShareModel();
        // The code is read back from the TextView, so sharing before a successful load appends
        // whatever text that view held from the layout.
        shareModel.url = HttpUrlList.STORE_FLOWER_COFFEE_SHARE + inviteCodeView.getText().toString().trim();
        shareModel.routingType = "md_invite";
        shareModel.title = getResources().getString(R.string.flower_coffee_invite_title);
        shareModel.desc = getResources().getString(R.string.flower_coffee_invite_desc);
        shareModel.imageDrawable = R.mipmap.icon_logo;
        Intent intent = new Intent(mContext, ShareActivity.class);
        intent.putExtra("share_bean", shareModel);
        startActivity(intent);
    }

    private void updateEmptyView() {
        if (ListUtil.isEmpty(invitedUsers)) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.flower_coffee_my_invitation_activity;
    }

    @Override
    public void initView() {
        super.initView();
        inviteCodeView = (TextView) findViewById(R.id.tv_invitation_code);
        inviteCountView = (TextView) findViewById(R.id.tv_invitation_count);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        emptyView = (TextView) findViewById(R.id.tv_invitation_empty);
        // The newline splits the empty-state message into two lines.
        emptyView.setText("亲，你还没有成功邀请的好友呢～\n赶快发送邀请码给朋友们来获取奖励吧！");
    }

    @Override
    public void setListener() {
        super.setListener();
        findViewById(R.id.ib_left_back).setOnClickListener(v -> closeActivity());
        findViewById(R.id.btn_flower_coffee_rules).setOnClickListener(this::onRulesClick);
        findViewById(R.id.tv_share).setOnClickListener(this::onShareClick);
    }

    @Override
    public void setViewData() {
        super.setViewData();

        // The adapter is created before loadInviteDetail so the callback's notifyDataSetChanged
        // has an adapter to refresh.
        adapter = new PriroRoInvitationAdapter(mContext, invitedUsers);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        loadInviteDetail();

        // Logs the "my_invite" event each time setViewData runs.
        new EventBuilder(mContext).setEventName("my_invite").track();
    }
}
