package app.resource5;

import com.zensavik.dia.R;

public final class DrawableResIds {
    public static final int shape_corner_10dp_solid_ffeafbf4 = R.drawable.shape_corner_10dp_solid_ffeafbf4;
    public static final int train_banner_select_dot = R.drawable.train_banner_select_dot;
    public static final int train_banner_unselect_dot = R.drawable.train_banner_unselect_dot;
}
