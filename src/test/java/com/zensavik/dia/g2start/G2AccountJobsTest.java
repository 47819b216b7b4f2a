package com.zensavik.dia.g2start;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zensavik.dia.R;
import com.zensavik.dia.Touch;
import com.zensavik.dia.common.bean.userinfo.MdUserBean;
import com.zensavik.dia.common.bean.userinfo.UserInfoBean;
import com.zensavik.dia.common.config.GlobalData;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.module.home.HomeActivity;
import com.zensavik.dia.user.login.ForgetPasswordActivity;
import com.zensavik.dia.user.login.LoginActivity;
import com.zensavik.dia.user.login.RegisterActivity;
import com.zensavik.dia.user.login.UpdatePhoneActivity;
import com.zensavik.dia.user.userlogout.LorneRelUserLogoutActivity;
import com.zensavik.dia.wxapi.WXEntryActivity;
import com.lornerel.privacy.agreement.platform.widget.AgreePrivacyAgreementWidget;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * G2 accounts: log in, register, passwords and phone, account deletion, expired session.
 */
public class G2AccountJobsTest extends G2ServerTest {
    private static final String USER = "{\"accessToken\":\"tok7\",\"mdUser\":{\"id\":7,\"nickname\":\"王医生\",\"mobile\":\"13800138000\"}}";

    /** At the page's end the agreement box (the widget's first view) shows the unticked image whole inside the window, and after a tap on it the ticked one. */
    private static void agree(Activity activity) {
        AgreePrivacyAgreementWidget widget = activity.findViewById(R.id.agree_privacy_agreement_widget);
        TextView box = (TextView) widget.getChildAt(0);
        Touch.drag(activity.findViewById(R.id.fl_login_header), -200); // the finger pushes the page up to its end
        for (int image : new int[]{R.drawable.privacy_agreement_agree_not, R.drawable.privacy_agreement_agree}) {
            if (image == R.drawable.privacy_agreement_agree) {
                Touch.tap(box);
            }
            Drawable shown = box.getCompoundDrawablesRelative()[0];
            Rect seen = new Rect();
            assertTrue("the box shows no image", shown != null && shown.getBounds().width() > 0 && shown.getBounds().height() > 0);
            assertEquals(image, shadowOf(shown).getCreatedFromResId());
            assertTrue("the box is not whole inside the window", box.getGlobalVisibleRect(seen) && seen.width() == box.getWidth()
                    && seen.height() == box.getHeight() && box.getWidth() >= shown.getBounds().width() && box.getHeight() >= shown.getBounds().height());
            assertEquals(image == R.drawable.privacy_agreement_agree, widget.isAgreePrivacyAgreement());
        }
    }

    private static void logIn() {
        UserInfoBean user = new UserInfoBean();
        user.accessToken = "tok7";
        MdUserBean mdUser = new MdUserBean();
        mdUser.id = 7;
        mdUser.mobile = "13800138000";
        user.setMdUser(mdUser);
        GlobalData.getInstance().setUserInfoBean(user);
    }

    @Test
    public void job55_logInByPasswordSmsOrWeChat() throws Exception {
        LoginActivity login = launch(LoginActivity.class, null);
        type(login, R.id.ll_phone, "1380013");
        type(login, R.id.ll_password, "abc");
        Touch.tap(login.findViewById(R.id.ib_login_by_wx));
        assertEquals("请先勾选同意下方的《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        agree(login);
        Touch.tap(login.findViewById(R.id.btn_login));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1000); // the login button takes one tap in 900 ms (of the wall clock)
        type(login, R.id.ll_phone, "13800138000");
        Touch.tap(login.findViewById(R.id.btn_login));
        assertEquals("密码长度需6-16位", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1000);
        ((CheckBox) login.findViewById(R.id.cb_login_in_sms)).setChecked(true);
        clickText(login.findViewById(R.id.verification_code), "获取验证码");
        String sms = body(request("public/v2/sendsms"));
        assertTrue(sms.contains("\"type\":4"));
        assertTrue(texts(login.findViewById(R.id.verification_code)).contains("重发"));
        ((CheckBox) login.findViewById(R.id.cb_login_in_sms)).setChecked(false);
        type(login, R.id.ll_password, "secret123");
        answer("mdUser/v2/login", USER);
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(body(request("mdUser/v2/login")).contains("\"pushId\""));
        assertEquals(HomeActivity.class.getName(), nextStarted(login));
        assertEquals("王医生", GlobalData.getInstance().getNickname());
    }

    @Test
    public void job55_weChatLogInBindsAPhone() throws Exception {
        HttpUrlList.WEIXIN_URL = server.url("/sns/oauth2/access_token").toString();
        HttpUrlList.WEIXIN_USER_INFO = server.url("/sns/userinfo").toString();
        answerRaw("sns/oauth2/access_token", "{\"access_token\":\"wx-at\",\"openid\":\"op1\",\"unionid\":\"un1\"}");
        answerRaw("sns/userinfo", "{\"nickname\":\"微信用户\",\"headimgurl\":\"http://img/1.png\"}");
        answer("mdUser/login/byUnionId", 1, 10011, "未绑定手机号", "null");
        // A new process's bus: the login screens of earlier tests are still registered on the static one.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        LoginActivity login = launch(LoginActivity.class, null);
        WXAPIFactory.setWXAppInstalled(true);
        WXAPIFactory.setResponse(BaseResp.ErrCode.ERR_OK, "wx-code");
        WXAPIFactory.createWXAPI(login, null).sendReq(new SendAuth.Req());
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).create();
        assertTrue(request("sns/oauth2/access_token").getPath().contains("code=wx-code"));
        assertTrue(body(request("mdUser/login/byUnionId")).contains("\"unionId\":\"un1\""));
        settle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Activity bindPhone = follow(login);
        type(bindPhone, R.id.ll_phone, "13900139000");
        type(bindPhone, R.id.verification_code, "2468");
        answer("mdUser/wx/bindUnLogin", USER);
        bindPhone.findViewById(R.id.btn_submit).performClick();
        String sent = body(request("mdUser/wx/bindUnLogin"));
        assertTrue(sent.contains("\"smsCode\":\"2468\"") && sent.contains("\"nickName\":\"微信用户\""));
        assertEquals(HomeActivity.class.getName(), nextStarted(bindPhone));
    }

    @Test
    public void job56_register() throws Exception {
        RuntimeEnvironment.setQualifiers("w851dp-h393dp-land-xxhdpi"); // the phone turned: a window of 2553×1179 px, the header 1068 px high
        RegisterActivity register = launch(RegisterActivity.class, null);
        type(register, R.id.ll_phone, "13700137000");
        answer("public/v2/sendsms", "{\"pictureTokenImage\":\"" + android.util.Base64.encodeToString(png(), android.util.Base64.NO_WRAP) + "\"}");
        clickText(register.findViewById(R.id.verification_code), "获取验证码");
        assertTrue(body(request("public/v2/sendsms")).contains("\"type\":1"));
        android.app.Dialog captcha = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) captcha.findViewById(R.id.et_sms_code)).setText("x7k9");
        answer("public/v2/sendsms", "{}");
        captcha.findViewById(R.id.tv_ok).performClick();
        assertTrue(body(request("public/v2/sendsms")).contains("\"pictureToken\":\"x7k9\""));
        Touch.drag(register.findViewById(R.id.fl_login_header), -500); // the finger pushes the fields up into the window
        Touch.tap(first(register.findViewById(R.id.verification_code), android.widget.EditText.class));
        type(register, R.id.verification_code, "1357");
        Touch.tap(first(register.findViewById(R.id.ll_password), android.widget.EditText.class));
        type(register, R.id.ll_password, "abc12345");
        agree(register);
        answer("mdUser/v2/register", USER);
        Touch.tap(register.findViewById(R.id.btn_login));
        String sent = body(request("mdUser/v2/register"));
        assertTrue(sent.contains("\"smsCode\":\"1357\""));
        assertEquals(HomeActivity.class.getName(), nextStarted(register));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job57_forgottenAndChangedPasswordAndPhone() throws Exception {
        ForgetPasswordActivity forget = launch(ForgetPasswordActivity.class, null);
        type(forget, R.id.ll_phone, "13800138000");
        type(forget, R.id.verification_code, "8642");
        type(forget, R.id.ll_password, "newpass1");
        answer("dictGeneral/text/search", "{\"product_list\":\"[{\\\"productName\\\":\\\"研究助手\\\"}]\"}");
        forget.findViewById(R.id.btn_submit).performClick();
        String sent = body(request("mdUser/v2/forgetPassword"));
        assertTrue(sent.contains("\"smsCode\":\"8642\""));
        Activity result = follow(forget);
        request("dictGeneral/text/search");
        assertTrue(texts(result.getWindow().getDecorView()).contains("研究助手"));

        logIn();
        UpdatePhoneActivity phone = launch(UpdatePhoneActivity.class, null);
        type(phone, R.id.et_current_phone, "13800138000");
        type(phone, R.id.et_new_phone, "13600136000");
        type(phone, R.id.verification_code, "9753");
        phone.findViewById(R.id.btn_submit).performClick();
        sent = body(request("mdUser/v2/modifyMobile"));
        assertTrue(sent.contains("\"smsCode\":\"9753\""));
        assertEquals("13600136000", GlobalData.getInstance().getMobile());
        assertEquals("手机号更换成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job58_deleteTheAccount() throws Exception {
        logIn();
        answer("dictGeneral/text/search", "{\"md_logout_approve_warn\":\"注销后账号数据将无法找回\",\"md_logout_approve_tip\":\"确定注销账号吗？\"}");
        LorneRelUserLogoutActivity logout = launch(LorneRelUserLogoutActivity.class, null);
        request("dictGeneral/text/search");
        assertTrue(texts(logout.getWindow().getDecorView()).contains("注销后账号数据将无法找回"));
        logout.findViewById(R.id.tv_user_logout).performClick();
        logout.findViewById(R.id.yys_user_logout_btn_submit).performClick();
        settle();
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定注销账号吗？"));
        confirm.findViewById(R.id.tv_user_logout_submit).performClick();
        request("mdUser/apply/logout");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_user_logout_success_submit).performClick();
        assertFalse(GlobalData.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), nextStarted(logout));
    }

    @Test
    public void job59_sessionExpiredAndCaptcha() throws Exception {
        logIn();
        answer("mdUser/refresh/userInfo", 1, 1001, "登录已过期", "null");
        answer("mdUserNotice/noticeConfig", 1, 1002, "操作过于频繁", "null");
        HomeActivity home = launch(HomeActivity.class, null);
        request("mdUser/refresh/userInfo");
        request("mdUserNotice/noticeConfig");
        String first = nextStarted(home);
        String second = nextStarted(home);
        assertTrue((first + second).contains("LoginExpireActivity") && (first + second).contains("SecurityVerificationActivity"));
    }

    private static byte[] png() {
        Bitmap bitmap = Bitmap.createBitmap(40, 16, Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
