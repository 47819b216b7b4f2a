package resources;

import com.zensavik.dia.R;

public final class ColorResources {
    public static final int color_999999 = R.color.color_999999;
    public static final int color_ffffff = R.color.color_ffffff;
    public static final int yys_app_theme = R.color.yys_app_theme;
}
