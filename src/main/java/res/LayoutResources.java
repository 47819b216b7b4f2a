package res;

import com.zensavik.dia.R;

public final class LayoutResources {
    public static final int dialog_fragment_show_verification = R.layout.dialog_fragment_show_verification;
}
