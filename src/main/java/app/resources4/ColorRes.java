package app.resources4;

import com.zensavik.dia.R;

public final class ColorRes {
    public static final int color_1afd794e = R.color.color_1afd794e;
    public static final int color_ff27c7ff = R.color.color_ff27c7ff;
    public static final int color_fffd794e = R.color.color_fffd794e;
    public static final int color_ffff7a27 = R.color.color_ffff7a27;
}
