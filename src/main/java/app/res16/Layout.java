package app.res16;

import com.zensavik.dia.R;

public final class Layout {
    public static final int activity_task_application_extension_v3900 = R.layout.activity_task_application_extension_v3900;
    public static final int activity_task_rule_search_v3900 = R.layout.activity_task_rule_search_v3900;
    public static final int activity_task_seletct_site_v3900 = R.layout.activity_task_seletct_site_v3900;
    public static final int dialog_fragment_task_commit_state_v3900 = R.layout.dialog_fragment_task_commit_state_v3900;
    public static final int fragment_task_province_v3900 = R.layout.fragment_task_province_v3900;
    public static final int fragment_task_rule_cart_v3900 = R.layout.fragment_task_rule_cart_v3900;
    public static final int fragment_task_rule_v3900 = R.layout.fragment_task_rule_v3900;
    public static final int item_task_detail_all_rule_v3900 = R.layout.item_task_detail_all_rule_v3900;
    public static final int item_task_rule_cart_v3900 = R.layout.item_task_rule_cart_v3900;
}
