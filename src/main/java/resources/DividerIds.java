package resources;

import com.zensavik.dia.R;

public final class DividerIds {
    public static final int divider_12dp_color_00000000_height = R.drawable.divider_12dp_color_00000000_height;
}
