package app.res9;

import com.zensavik.dia.R;

public final class ShapeIds {
    public static final int shape_circular_stroke_ff2ab865 = R.drawable.shape_circular_stroke_ff2ab865;
    public static final int shape_circular_stroke_ffcccccc = R.drawable.shape_circular_stroke_ffcccccc;
    public static final int shape_corner_4dp_solid_fffff9f7_stroke_ffffd5ca = R.drawable.shape_corner_4dp_solid_fffff9f7_stroke_ffffd5ca;
}
