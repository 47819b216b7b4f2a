package res;

import com.zensavik.dia.R;

public final class DrawableIds {
    public static final int shape_corners_18dp_solid_fff7f7f7_stroke_ffe3e3e3 = R.drawable.shape_corners_18dp_solid_fff7f7f7_stroke_ffe3e3e3;
}
