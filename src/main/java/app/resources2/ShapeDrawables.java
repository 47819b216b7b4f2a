package app.resources2;

import com.zensavik.dia.R;

public final class ShapeDrawables {
    public static final int divider_5dp_color_00000000_width = R.drawable.divider_5dp_color_00000000_width;
    public static final int shape_corner_4dp_solid_1a3687b5 = R.drawable.shape_corner_4dp_solid_1a3687b5;
    public static final int shape_corner_4dp_solid_ffed5824 = R.drawable.shape_corner_4dp_solid_ffed5824;
    public static final int shape_corner_8dp_gradient_000000_87000000 = R.drawable.shape_corner_8dp_gradient_000000_87000000;
    public static final int shape_corner_8dp_solid_fffffff = R.drawable.shape_corner_8dp_solid_fffffff;
    public static final int shape_corners_21dp_solid_ffed5824 = R.drawable.shape_corners_21dp_solid_ffed5824;
    public static final int shape_corners_8dp_solid_ccff9f1d = R.drawable.shape_corners_8dp_solid_ccff9f1d;
    public static final int shape_corners_8dp_solid_ffffffff_stroke_ffe7e7e7 = R.drawable.shape_corners_8dp_solid_ffffffff_stroke_ffe7e7e7;
    public static final int shape_corners_8dp_solid_stroke_80ed5824 = R.drawable.shape_corners_8dp_solid_stroke_80ed5824;
    public static final int shape_corners_gradient_ff5ab1ff_ff2d8be0 = R.drawable.shape_corners_gradient_ff5ab1ff_ff2d8be0;
    public static final int shape_corners_gradient_ffff1331_ffff7d09 = R.drawable.shape_corners_gradient_ffff1331_ffff7d09;
}
