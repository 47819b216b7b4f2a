package res;

import com.zensavik.dia.R;

public final class DimenIds {
    public static final int dimen_48 = R.dimen.dimen_48;
}
