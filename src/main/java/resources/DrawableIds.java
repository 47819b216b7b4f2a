package resources;

import com.zensavik.dia.R;

public final class DrawableIds {
    public static final int article_home_item_bg = R.drawable.article_home_item_bg;
    public static final int divider_15dp_color_00000000_width = R.drawable.divider_15dp_color_00000000_width;
    public static final int divider_18dp_color_00000000_width = R.drawable.divider_18dp_color_00000000_width;
    public static final int divider_5dp_color_00000000_width = R.drawable.divider_5dp_color_00000000_width;
    public static final int shape_corners_15dp_solid_fffafafa = R.drawable.shape_corners_15dp_solid_fffafafa;
    public static final int shape_corners_15dp_solid_ffffff_stroke_ffcccccc = R.drawable.shape_corners_15dp_solid_ffffff_stroke_ffcccccc;
}
