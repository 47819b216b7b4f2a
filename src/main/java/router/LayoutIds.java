package router;

import com.zensavik.dia.R;

public final class LayoutIds {
    public static final int lornerel_center_dialog = R.layout.lornerel_center_dialog;

}
