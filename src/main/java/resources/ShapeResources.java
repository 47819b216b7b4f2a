package resources;

import com.zensavik.dia.R;

public final class ShapeResources {
    public static final int shape_corners_4dp_solid_2cc17b = R.drawable.shape_corners_4dp_solid_2cc17b;
    public static final int shape_corners_4dp_solid_f4f4f4 = R.drawable.shape_corners_4dp_solid_f4f4f4;
}
