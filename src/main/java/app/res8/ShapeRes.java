package app.res8;

import com.zensavik.dia.R;

public final class ShapeRes {
    public static final int shape_corners_12dp_solid_ffffffff_stroke_ffededed = R.drawable.shape_corners_12dp_solid_ffffffff_stroke_ffededed;
}
