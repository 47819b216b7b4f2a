package animres;

import com.zensavik.dia.R;

public final class DrawableIds {
    public static final int icon_placeholder_small_circle = R.drawable.icon_placeholder_small_circle;
    public static final int icon_xing_big_gray = R.drawable.icon_xing_big_gray;
    public static final int icon_xing_big_yellow = R.drawable.icon_xing_big_yellow;
}
