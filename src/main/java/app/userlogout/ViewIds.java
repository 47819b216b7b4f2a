package app.userlogout;

import com.zensavik.dia.R;

public final class ViewIds {
    public static final int tv_user_logout = R.id.tv_user_logout;
    public static final int tv_user_logout_agree = R.id.tv_user_logout_agree;
    public static final int tv_user_logout_desc = R.id.tv_user_logout_desc;
    public static final int yys_user_logout_btn_cancel = R.id.yys_user_logout_btn_cancel;
    public static final int yys_user_logout_btn_submit = R.id.yys_user_logout_btn_submit;
    public static final int yys_user_logout_empty = R.id.yys_user_logout_empty;
}
