package app.res13;

import com.zensavik.dia.R;

public final class ResLayout {
    public static final int item_site_table_trial = R.layout.item_site_table_trial;
}
