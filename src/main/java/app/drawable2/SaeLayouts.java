package app.drawable2;

import com.zensavik.dia.R;

public final class SaeLayouts {
    public static final int activity_site_sae = R.layout.activity_site_sae;
    public static final int item_sae_child_v3760 = R.layout.item_sae_child_v3760;
    public static final int item_sae_parent_v3760 = R.layout.item_sae_parent_v3760;
}
