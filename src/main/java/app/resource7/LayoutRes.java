package app.resource7;

import com.zensavik.dia.R;

public final class LayoutRes {
    public static final int activity_forget_password = R.layout.activity_forget_password;
    public static final int activity_login_v3710 = R.layout.activity_login_v3710;
    public static final int activity_register_v370 = R.layout.activity_register_v370;
    public static final int activity_update_user_password = R.layout.activity_update_user_password;
    public static final int activity_update_user_password_result = R.layout.activity_update_user_password_result;
    public static final int activity_update_user_phone = R.layout.activity_update_user_phone;
}
