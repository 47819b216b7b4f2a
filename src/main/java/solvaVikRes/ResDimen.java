package solvaVikRes;

import com.zensavik.dia.R;

public final class ResDimen {
    public static final int dimen_3 = R.dimen.dimen_3;
}
