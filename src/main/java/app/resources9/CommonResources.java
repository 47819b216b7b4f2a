package app.resources9;

import com.zensavik.dia.R;

public final class CommonResources {
    public static final int divider_05dp_color_ebebeb_height = R.drawable.divider_05dp_color_ebebeb_height;
    public static final int divider_1dp_color_ffdadade_height = R.drawable.divider_1dp_color_ffdadade_height;
    public static final int dot_size_6dp_solid_ffed5824 = R.drawable.dot_size_6dp_solid_ffed5824;
    public static final int shape_corners_19dp_solid_fff4f4f4 = R.drawable.shape_corners_19dp_solid_fff4f4f4;
    public static final int shape_corners_7dp_solid_26d8d8d8_stroke_fff0f0f0 = R.drawable.shape_corners_7dp_solid_26d8d8d8_stroke_fff0f0f0;
}
