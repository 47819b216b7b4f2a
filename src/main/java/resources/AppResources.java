package resources;

import com.zensavik.dia.R;

public final class AppResources {
    public static final int divider_05dp_color_ebebeb_height = R.drawable.divider_05dp_color_ebebeb_height;
}
