package app.resource5;

import com.zensavik.dia.R;

public final class Ids {
    public static final int list_view = R.id.list_view;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_type = R.id.tv_type;
}
