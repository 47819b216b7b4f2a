package res;

import com.zensavik.dia.R;

public final class ShapeIds {
    public static final int shape_corners_3dp_solid_fff5f5f5 = R.drawable.shape_corners_3dp_solid_fff5f5f5;
    public static final int shape_corners_3dp_stroke_ffd2d2d2 = R.drawable.shape_corners_3dp_stroke_ffd2d2d2;
    public static final int shape_corners_3dp_stroke_ffebebeb = R.drawable.shape_corners_3dp_stroke_ffebebeb;
    public static final int shape_corners_3dp_stroke_ffed5824_solid_1aed5824 = R.drawable.shape_corners_3dp_stroke_ffed5824_solid_1aed5824;
    public static final int shape_corners_4dp_solid_b3000000 = R.drawable.shape_corners_4dp_solid_b3000000;
    public static final int yys_common_btn = R.drawable.yys_common_btn;
}
