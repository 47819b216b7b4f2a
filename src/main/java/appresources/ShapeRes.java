package appresources;

import com.zensavik.dia.R;

public final class ShapeRes {
    public static final int shape_corner_9dp_solid_fffffff = R.drawable.shape_corner_9dp_solid_fffffff;
}
