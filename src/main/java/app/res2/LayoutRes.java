package app.res2;

import com.zensavik.dia.R;

public final class LayoutRes {
    public static final int activity_site_trial_list = R.layout.activity_site_trial_list;
    public static final int activity_site_trial_search = R.layout.activity_site_trial_search;
    public static final int fragment_trial_list_in_site = R.layout.fragment_trial_list_in_site;
    public static final int fragment_trial_list_in_tools = R.layout.fragment_trial_list_in_tools;
    public static final int fragment_trial_list_in_user_collection = R.layout.fragment_trial_list_in_user_collection;
    public static final int item_site_table_trial = R.layout.item_site_table_trial;
    public static final int item_site_trial_in_site_detail = R.layout.item_site_trial_in_site_detail;
    public static final int item_trial_list_in_site = R.layout.item_trial_list_in_site;
}
