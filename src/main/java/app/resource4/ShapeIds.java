package app.resource4;

import com.zensavik.dia.R;

public final class ShapeIds {
    public static final int shape_corners_15dp_solid_ffed5824 = R.drawable.shape_corners_15dp_solid_ffed5824;
    public static final int shape_corners_15dp_solid_fff0f0f0 = R.drawable.shape_corners_15dp_solid_fff0f0f0;
}
