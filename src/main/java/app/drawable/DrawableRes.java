package app.drawable;

import com.zensavik.dia.R;

public final class DrawableRes {
    public static final int shape_corners_6dp_stroke_ffebebeb = R.drawable.shape_corners_6dp_stroke_ffebebeb;
    public static final int shape_corners_6dp_stroke_ffed5824_solid_ffffede7 = R.drawable.shape_corners_6dp_stroke_ffed5824_solid_ffffede7;
}
