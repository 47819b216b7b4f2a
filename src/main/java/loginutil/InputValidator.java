package loginutil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zensavik.dia.common.bean.userinfo.UserInfoBean;
import com.zensavik.dia.common.config.GlobalData;
import com.zensavik.dia.common.utils.ToastUtils;

import app.resource7.StringResources;
import app.router3.RouterJumpUtils;

/**
 * Checks of the login inputs (each shows its prompt and returns true when the input is invalid),
 * and what follows a successful login.
 */
public class InputValidator {

    public static boolean isPhoneInvalid(Context context, String phone) {
        if (phone == null || !phone.matches("^(1(([1-9][0-9])))\\d{8}$")) {
            ToastUtils.showCenterToast(context, context.getString(StringResources.hint_input_phone_string));
            return true;
        }
        return false;
    }

    public static boolean isPasswordInvalid(Context context, String password) {
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showCenterToast(context, context.getString(StringResources.hint_input_password_string));
            return true;
        }
        if (password.length() < 6 || password.length() > 17) {
            ToastUtils.showCenterToast(context, context.getString(StringResources.password_error_string));
            return true;
        }
        return false;
    }

    public static boolean isSmsCodeInvalid(Context context, String smsCode) {
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showCenterToast(context, context.getString(StringResources.please_input_verification_code));
            return true;
        }
        return false;
    }

    /**
     * Keeps the user, then opens the home page in a new task, which closes the login screens.
     */
    public static void onLoginSuccess(Context context, UserInfoBean userInfo) {
        GlobalData.getInstance().setUserInfoBean(userInfo);
        Class pageClass = RouterJumpUtils.getRouterClass2("app_home_page");
        if (pageClass != null) {
            Intent intent = new Intent(context, pageClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
