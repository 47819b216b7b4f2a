package resources;

import com.zensavik.dia.R;

public final class IdRes {
    public static final int ll_indicator = R.id.ll_indicator;
    public static final int view_page = R.id.view_page;
}
