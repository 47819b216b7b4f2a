package app.res16;

import com.zensavik.dia.R;

public final class ColorRes {
    public static final int color_ff5c5c5c = R.color.color_ff5c5c5c;
    public static final int color_ff666666 = R.color.color_ff666666;
    public static final int color_ffa1a1a0 = R.color.color_ffa1a1a0;
    public static final int color_fffafafa = R.color.color_fffafafa;
    public static final int color_ffffffff = R.color.color_ffffffff;
    public static final int yys_app_theme = R.color.yys_app_theme;
}
