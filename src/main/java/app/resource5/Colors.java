package app.resource5;

import com.zensavik.dia.R;

public final class Colors {
    public static final int yys_app_theme_text_color = R.color.yys_app_theme_text_color;
}
