package res;

import com.zensavik.dia.R;

public final class DividerDrawables {
    public static final int divider_12dp_color_00000000_height = R.drawable.divider_12dp_color_00000000_height;
}
