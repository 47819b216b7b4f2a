package res;

import com.zensavik.dia.R;

public final class DimenResources {
    public static final int dimen_100 = R.dimen.dimen_100;
    public static final int dimen_37 = R.dimen.dimen_37;
}
