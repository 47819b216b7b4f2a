package resources;

import com.zensavik.dia.R;

public final class DimenRes {
    public static final int dimen_10 = R.dimen.dimen_10;
}
