package res;

import com.zensavik.dia.R;

public final class DrawableShapes {
    public static final int shape_corners_bottom_left_rigth_10dp_solid_26d8d8d8_stroke_fff0f0f0 = R.drawable.shape_corners_bottom_left_rigth_10dp_solid_26d8d8d8_stroke_fff0f0f0;
    public static final int shape_solid_26d8d8d8_stroke_fff0f0f0 = R.drawable.shape_solid_26d8d8d8_stroke_fff0f0f0;

    private DrawableShapes() {
    }
}
