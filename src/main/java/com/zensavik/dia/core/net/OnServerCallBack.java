/*
 * Base callback that turns parsed server results into success or failure. onResolve unwraps an
 * HttpResult: status 0 passes its data to onSuccess, and any other status routes subCode and
 * subMessage through onFailed. onFailed opens a page on the current activity for login expiry
 * (1001), frequent requests (1002) or forced update (1007), then always passes a non-null error to
 * onFailure. Non-HttpResult results go straight to onSuccess.
 */
package com.zensavik.dia.core.net;

import android.app.Activity;
import android.text.TextUtils;

import com.zensavik.dia.common.utils.FinishActivityManager;
import com.zensavik.dia.common.utils.HttpResult;

import app.router3.RouterJumpUtils;

public abstract class OnServerCallBack<T, V> extends HttpCallBack<T> {

    private static final String JUMP_ACTION = "com.zensavik.dia.core.UpdateTransferDialogActivity";

    /**
     * Does nothing when no current activity is tracked, so no page opens for failures that arrive
     * with no activity in front.
     */
    private void openLoginOut() {
        Activity activity = FinishActivityManager.getManager().currentActivity();
        if (activity != null) {
            RouterJumpUtils.openRoute(activity, "my_token_invalid");
        }
    }

    private void openSecurityVerification() {
        Activity activity = FinishActivityManager.getManager().currentActivity();
        if (activity != null) {
            RouterJumpUtils.openRoute(activity, "securityVerification");
        }
    }

    private void openUpdateAppPage() {
        Activity activity = FinishActivityManager.getManager().currentActivity();
        if (activity != null) {
            RouterJumpUtils.openRoute(activity, "inner_router_get_app_version_info");
        }
    }

    @Override
    public void onFailed(int code, String error) {
        // The page jump happens in addition to onFailure, not instead of it, so subclasses still
        // see these codes.
        if (code == HttpErrorCode.login_expiration.code) {
            openLoginOut();
        } else if (code == HttpErrorCode.request_frequently.code) {
            openSecurityVerification();
        } else if (code == HttpErrorCode.forced_update.code) {
            openUpdateAppPage();
        }

        if (null == error) {
            error = "";
        }
        onFailure(code, error);
    }

    @Override
    public void onResolve(T result) {
        if (result instanceof HttpResult) {
            HttpResult t = (HttpResult) result;
            // Unchecked cast: if V does not match the actual data type, the error appears only
            // where the subclass uses the value.
            V data = (V) t.getData();
            if (t.getStatus() == 0) {
                onSuccess(data);
            } else {
                String subMessage = TextUtils.isEmpty(t.getSubMessage()) ? "" : t.getSubMessage();
                onFailed(t.getSubCode(), subMessage);
            }
        } else {
            // Results that are not HttpResult are treated as success and cast directly to V.
            onSuccess((V) result);
        }

    }


    public abstract void onSuccess(V result);

    public abstract void onFailure(int code, String error);
}
