package taskres;

import com.zensavik.dia.R;

public final class Layout {
    public static final int item_task_site_province_v3900 = R.layout.item_task_site_province_v3900;
}
