package app.resource7;

import com.zensavik.dia.R;

public final class IdRes {
    public static final int agree_privacy_agreement_widget = R.id.agree_privacy_agreement_widget;
    public static final int btn_login = R.id.btn_login;
    public static final int btn_submit = R.id.btn_submit;
    public static final int cb_login_in_sms = R.id.cb_login_in_sms;
    public static final int et_current_phone = R.id.et_current_phone;
    public static final int et_new_phone = R.id.et_new_phone;
    public static final int fl_login_header = R.id.fl_login_header;
    public static final int ib_login_by_wx = R.id.ib_login_by_wx;
    public static final int ll_password = R.id.ll_password;
    public static final int ll_phone = R.id.ll_phone;
    public static final int products_recycler_view = R.id.products_recycler_view;
    public static final int tv_get_help_or_forget_pwd = R.id.tv_get_help_or_forget_pwd;
    public static final int tv_phone = R.id.tv_phone;
    public static final int tv_unsubscribe = R.id.tv_unsubscribe;
    public static final int verification_code = R.id.verification_code;
}
