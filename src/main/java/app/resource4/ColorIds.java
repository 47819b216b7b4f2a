package app.resource4;

import com.zensavik.dia.R;

public final class ColorIds {
    public static final int color_ffa5a9ad = R.color.color_ffa5a9ad;
    public static final int color_ffffffff = R.color.color_ffffffff;
    public static final int yys_app_theme_text_color = R.color.yys_app_theme_text_color;
}
