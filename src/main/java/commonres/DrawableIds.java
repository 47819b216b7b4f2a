package commonres;

import com.zensavik.dia.R;

public final class DrawableIds {
    public static final int icon_xing_ban = R.drawable.icon_xing_ban;
    public static final int icon_xing_gray = R.drawable.icon_xing_gray;
    public static final int icon_xing_little = R.drawable.icon_xing_little;
}
