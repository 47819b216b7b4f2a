package laborresources;

import com.zensavik.dia.R;

public final class Colors {
    public static final int color_4a90e2 = R.color.color_4a90e2;
    public static final int color_fd794e = R.color.color_fd794e;
    public static final int color_ff5552 = R.color.color_ff5552;
    public static final int color_ffa5a9ad = R.color.color_ffa5a9ad;
    public static final int yys_app_theme = R.color.yys_app_theme;
}
