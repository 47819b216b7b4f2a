package router;

import com.zensavik.dia.R;

public final class ViewIds {
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_message_desc = R.id.tv_message_desc;
    public static final int tv_ok = R.id.tv_ok;
}
