/*
 * Runs the account logout screen. It loads explanatory text from the server and requires the user
 * to tick an agreement. It then confirms in a dialog and sends the logout request, and after a
 * success dialog it wipes local user data and restarts at the login page. The loaded
 * UserLogoDescBean is shared by the description view, the agreement link and both dialogs: while
 * it is null the empty layout is shown, and the link and dialogs do nothing. initView must assign
 * the views before setListener attaches handlers to them.
 */
package com.zensavik.dia.user.userlogout;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.config.GlobalData;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.zensavik.dia.user.userlogout.bean.UserLogoDescBean;
import com.lornerel.platform.yysbutton.LorneRelButton;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;
import com.lornerel.platform.yysrouter.RouterBean;
import com.lornerel.platform.yysrouter.LorneRelRouterManage;

import collection.ParamMap;
import app.ui.listener.DebouncedClickListener;
import app.ui.listener.ItemEventListener;
import userlogout.DrawableIds;
import app.userlogout.LayoutIds;
import userlogout.LogoutSuccessDialog;
import app.userlogout.UserLogoutDialog;
import app.userlogout.ViewIds;

public class LorneRelUserLogoutActivity extends BaseActivity {

    private LorneRelEmptyLayout emptyLayout;
    private TextView descText;
    private TextView agreeCheckView;
    private TextView agreementLink;
    private Button cancelButton;
    private LorneRelButton submitButton;

    private UserLogoDescBean logoutDesc;
    /**
     * Toggled only by taps on agreeCheckView; submit is refused with a toast while it is false.
     */
    private boolean agreed = false;
    private ParamMap<String, Object> requestParams = new ParamMap<>();// 网络请求的参数集

    /**
     * 登出后跳转到登录页面
     */
    private void logoutAndGoToLogin() {
        // 清除本地所有的用户信息
        GlobalData.getInstance().deleteAllUserInfo();
        // 跳转登录页面
        RouterBean jumpBean = new RouterBean();
        jumpBean.routingType = "inner_router_user_login";
        // CLEAR_TASK together with NEW_TASK starts the login page in a fresh task, so back cannot
        // return to this screen.
        jumpBean.flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        LorneRelRouterManage.getInstance().pageJump(mContext, jumpBean);
    }

    private void loadLogoutDesc(){
        // The shared map is cleared so keys from an earlier request are not sent along.
        requestParams.clear();
        requestParams.put("searchKey", "md_user_logout_code");
        Api.post("dictGeneral/text/search", TAG, requestParams, new OnServerCallBack<HttpResult<UserLogoDescBean>,UserLogoDescBean>() {
            @Override
            public void onSuccess(UserLogoDescBean data) {
                logoutDesc = data;
                updateDescView();
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure logoutDesc keeps its previous value, so on the first load the empty
                // layout is shown.
                updateDescView();
            }
        });
    }

    private void showLogoutConfirmDialog(){
        // Without the loaded text the dialog cannot be built, so the click is ignored.
        if(logoutDesc == null){
            return;
        }
        UserLogoutDialog.newInstance(logoutDesc)
                .setOnItemEventListener(new ItemEventListener() {
                    @Override
                    public void onItemEvent(View view, int position, String v) {
                        requestLogout();
                    }
                })
                .show(getSupportFragmentManager(), "LorneRelUserLogoutConfirmDialogFragment");
    }

    private void showLogoutSuccessDialog(){
        if(logoutDesc == null){
            return;
        }
        LogoutSuccessDialog.newInstance(logoutDesc)
                .setOnItemEventListener(new ItemEventListener() {
                    @Override
                    public void onItemEvent(View view, int position, String v) {
                        logoutAndGoToLogin();
                    }
                })
                .show(getSupportFragmentManager(), "LorneRelUserLogoutSuccessDialogFragment");
    }

    private void updateDescView(){
        if(logoutDesc!=null){
            descText.setText(logoutDesc.md_logout_approve_warn);
            emptyLayout.showEmptyView(false);
        }else{
            emptyLayout.showEmptyView(true);
        }
    }

    private void requestLogout(){
        Api.get("mdUser/apply/logout", TAG, new OnServerCallBack<HttpResult<Object>, Object>() {
            @Override
            public void onFailure(int code, String msg) {
                // The server message is shown and the user stays on this screen, able to submit
                // again.
                ToastUtils.showToast(mContext,msg);
            }

            @Override
            public void onSuccess(Object data) {
                // Local data is cleared only when the success dialog reports an item event, not
                // here.
                showLogoutSuccessDialog();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_lornerel_user_logout;
    }

    @Override
    public void initView() {
        super.initView();
        emptyLayout = findViewById(ViewIds.yys_user_logout_empty);
        descText = findViewById(ViewIds.tv_user_logout_desc);
        agreeCheckView = findViewById(ViewIds.tv_user_logout);
        agreementLink = findViewById(ViewIds.tv_user_logout_agree);
        cancelButton = findViewById(ViewIds.yys_user_logout_btn_cancel);
        submitButton = findViewById(ViewIds.yys_user_logout_btn_submit);
    }

    @Override
    public void setListener() {
        super.setListener();
        agreeCheckView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the flag and the start drawable change; the checked icon reflects the new
                // value.
                agreed = !agreed;
                agreeCheckView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(mContext,
                                agreed?DrawableIds.user_logout_gou_press:DrawableIds.user_logout_gou_not_press),null,null,null);
            }
        });
        agreementLink.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // The link opens only after the text has loaded and carries a non-empty URL.
                if(logoutDesc != null && !TextUtils.isEmpty(logoutDesc.md_logout_agreement_url)){
                    LorneRelRouterManage.getInstance().pageJump(mContext,"md_web","", logoutDesc.md_logout_agreement_url);
                }
            }
        });
        cancelButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                closeActivity();
            }
        });
        submitButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if(!agreed){
                    ToastUtils.showCenterToast(mContext,"请先同意下方声明");
                    return;
                }
                showLogoutConfirmDialog();
            }
        });
    }

    @Override
    public void setViewData() {
        super.setViewData();
        // The description is fetched each time setViewData runs; until it arrives, both dialogs
        // stay unavailable.
        loadLogoutDesc();
    }
}
