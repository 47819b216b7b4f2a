package app.userlogout;

import com.zensavik.dia.R;

public final class LayoutIds {
    public static final int activity_lornerel_user_logout = R.layout.activity_lornerel_user_logout;
}
