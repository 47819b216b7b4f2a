package app.res13;

import com.zensavik.dia.R;

public final class ResColor {
    public static final int color_00000000 = R.color.color_00000000;
    public static final int color_ff0a0e12 = R.color.color_ff0a0e12;
    public static final int color_ff666666 = R.color.color_ff666666;
    public static final int color_ffffffff = R.color.color_ffffffff;
    public static final int yys_app_theme = R.color.yys_app_theme;
}
