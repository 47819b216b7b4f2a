package res;

import com.zensavik.dia.R;

public final class ShapeRes {
    public static final int shape_solid_e6fffad8_border_fff9e8a3 = R.drawable.shape_solid_e6fffad8_border_fff9e8a3;
}
