package resources;

import com.zensavik.dia.R;

public final class DrawableRes {
    public static final int shape_corners_15dp_solid_fffff6f3 = R.drawable.shape_corners_15dp_solid_fffff6f3;
}
