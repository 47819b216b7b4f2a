package res;

import com.zensavik.dia.R;

public final class ColorIds {
    public static final int color_select_ffffffff_unselect_ffa5a9ad = R.color.color_select_ffffffff_unselect_ffa5a9ad;
}
