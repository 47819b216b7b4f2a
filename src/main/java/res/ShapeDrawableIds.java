package res;

import com.zensavik.dia.R;

public final class ShapeDrawableIds {
    public static final int shape_corners_1dp_solid_ffed5824 = R.drawable.shape_corners_1dp_solid_ffed5824;
}
