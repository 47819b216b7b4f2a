/*
 * Displays an invite-reward notice in a window sized like a dialog, driven by a PriroRoCheckBean
 * passed through the Intent. start launches it only for a non-null bean that asks to be shown.
 * initData reads the bean back and initView picks the success or error notice from isCanReceive.
 * On the success notice, the user can claim the reward with or without then opening the
 * identification page. receiveInvite calls the bind endpoint and closes the screen only when the
 * call succeeds.
 */
package com.zensavik.dia.module.priroro;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.priroro.PriroRoCheckBean;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;

import app.router3.RouterJumpUtils;

public class PriroRoMyInvitationDialogActivity extends BaseActivity {

    private FrameLayout rootView;

    private PriroRoCheckBean checkBean;

    private void showErrorNotice() {
        // Inflated with no parent and then added, so the notice takes the FrameLayout's default
        // layout params.
        View acceptNoticeView = View.inflate(mContext, R.layout.notice_follower_coffee_error, null);
        rootView.addView(acceptNoticeView);
        ImageButton btnClose = (ImageButton) acceptNoticeView.findViewById(R.id.iv_close);
        TextView followerCoffeeDesc = (TextView) acceptNoticeView.findViewById(R.id.tv_follower_coffee_desc);
        TextView goToInvitation = (TextView) acceptNoticeView.findViewById(R.id.tv_go_to_invitation);
        // checkBean is known to be non-null here, because initView calls this only after checking
        // it.
        followerCoffeeDesc.setText(checkBean.getMessageDialogContent());
        goToInvitation.setOnClickListener(this::onGoToInvitation);
        // Both buttons keep the screen open, except close, which finishes it.
        btnClose.setOnClickListener(this::onCloseError);
    }

    private void showSuccessNotice() {
        View acceptNoticeView = View.inflate(mContext, R.layout.notice_follower_coffee_success, null);
        rootView.addView(acceptNoticeView);
        ImageButton btnClose = (ImageButton) acceptNoticeView.findViewById(R.id.iv_close);
        ImageView userAvater = (ImageView) acceptNoticeView.findViewById(R.id.iv_user_avater);
        TextView nickName = (TextView) acceptNoticeView.findViewById(R.id.tv_nick_name);
        TextView followerCoffeeDesc = (TextView) acceptNoticeView.findViewById(R.id.tv_follower_coffee_desc);
        TextView ralnonia = (TextView) acceptNoticeView.findViewById(R.id.tv_get_ralnonia);
        TextView goAuthentication = (TextView) acceptNoticeView.findViewById(R.id.tv_authentication);

        // A null or empty avatar URL shows the placeholder directly, without calling the image
        // loader.
        if (TextUtils.isEmpty(checkBean.getAvatar())) {
            userAvater.setImageResource(R.mipmap.icon_placeholder_small_circle);
        } else {
            ImageLoaderUtil.loadCircleImage(mContext, userAvater, checkBean.getAvatar(), R.mipmap.icon_placeholder_small_circle);
        }

        nickName.setText(checkBean.getNickname());
        ralnonia.setText(checkBean.getMessageReceivePoints());
        followerCoffeeDesc.setText(checkBean.getMessageDialogContent());

        // Users who are already identified get no identification button and can only claim through
        // the plain receive text.
        if (checkBean.isIdentificationStatus()) {
            goAuthentication.setVisibility(View.GONE);
        } else {
            goAuthentication.setVisibility(View.VISIBLE);
            goAuthentication.setOnClickListener(this::onReceiveWithIdentify);
        }

        // Tapping the points text always claims without jumping to identification.
        ralnonia.setOnClickListener(this::onReceiveWithoutIdentify);
        btnClose.setOnClickListener(this::onCloseSuccess);
    }

    private void onGoToInvitation(View view) {
        // Opens the invite route without finishing, so the notice stays underneath.
        RouterJumpUtils.openRoute(mContext, "md_invite","","", RouterJumpUtils.buildRouterJson("绑定邀请码","",""));
    }

    private void onCloseError(View view) {
        finish();
    }

    private void onReceiveWithIdentify(View view) {
        receiveInvite(true);
    }

    private void onReceiveWithoutIdentify(View view) {
        receiveInvite(false);
    }

    private void onCloseSuccess(View view) {
        finish();
    }

    public static void start(Context context, PriroRoCheckBean checkBean) {
        // A null bean or one whose isShowDialog is false starts nothing.
        if (checkBean == null) {
            return;
        }

        if (!checkBean.isShowDialog()) {
            return;
        }

        Intent intent = new Intent(context, PriroRoMyInvitationDialogActivity.class);
        // initData reads the bean back with this same key through getSerializableExtra.
        intent.putExtra("PriroRoCheckBean", checkBean);
        context.startActivity(intent);
    }

    public void receiveInvite(final boolean isJumpToIdentify) { //isJumpToIdentify为true, 则领取成功后跳转实名认证页面
        // The invite code is appended directly to the end of the bind URL.
        Api.get(HttpUrlList.INVITE_INVITEBIND + checkBean.getInviteCode(), TAG, new OnServerCallBack<HttpResult<Object>, Object>() {
            // Failure shows the server message; the notice stays open, so the user can tap again.
            @Override
            public void onFailure(int errorCode, String msg) {
                ToastUtils.showCenterToast(mContext, msg);
            }

            @Override
            public void onSuccess(Object result) {
                ToastUtils.showCenterToast(mContext,"领取成功");

                // The identification route is opened before finish, while this activity's context
                // is still live.
                if (isJumpToIdentify) {
                    RouterJumpUtils.openRoute(mContext, "md_user_identification_log", "", "", RouterJumpUtils.buildRouterJson("绑定邀请码", "", ""));
                }

                // Only success closes the screen; the close buttons are the other way out.
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_show_notice_activity;
    }

    @Override
    public void initData() {
        super.initData();
        // This is null when the extra is missing, and initView then adds no notice.
        checkBean = (PriroRoCheckBean) getIntent().getSerializableExtra("PriroRoCheckBean");
    }

    @Override
    public void initView() {
        super.initView();
        rootView = (FrameLayout) findViewById(R.id.root_view);
        // With no bean the window stays empty, and only a system back action closes it.
        if (checkBean != null) {
            if (checkBean.isCanReceive()) {
                showSuccessNotice();
            } else {
                showErrorNotice();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reapplied on every start: full width, height wrapped to the notice, centered, with 0.4
        // as the dim strength on a 0 to 1 scale.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.dimAmount = 0.4f;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
    }
}
