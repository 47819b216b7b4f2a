package resource;

import com.zensavik.dia.R;

public final class DrawableIds {
    public static final int hide_password = R.drawable.hide_password;
    public static final int login_bg_logo = R.drawable.login_bg_logo;
    public static final int show_password = R.drawable.show_password;
}
