package userlogout;

import com.zensavik.dia.R;

public final class DrawableIds {
    public static final int user_logout_gou_not_press = R.drawable.user_logout_gou_not_press;
    public static final int user_logout_gou_press = R.drawable.user_logout_gou_press;
}
