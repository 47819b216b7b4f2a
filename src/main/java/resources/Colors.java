package resources;

import com.zensavik.dia.R;

public final class Colors {
    public static final int color_8891a7 = R.color.color_8891a7;
    public static final int yys_app_theme_text_color = R.color.yys_app_theme_text_color;
}
