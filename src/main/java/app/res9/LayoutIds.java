package app.res9;

import com.zensavik.dia.R;

public final class LayoutIds {
    public static final int activity_master_site_search = R.layout.activity_master_site_search;
    public static final int activity_site_home = R.layout.activity_site_home;
    public static final int dialog_fragment_site_to_top = R.layout.dialog_fragment_site_to_top;
    public static final int fragment_home_site_v5000 = R.layout.fragment_home_site_v5000;
    public static final int fragment_master_site_search = R.layout.fragment_master_site_search;
    public static final int fragment_site_home = R.layout.fragment_site_home;
    public static final int fragment_site_home_empty = R.layout.fragment_site_home_empty;
    public static final int fragment_site_list_in_my_follow = R.layout.fragment_site_list_in_my_follow;
    public static final int fragment_site_list_v3910 = R.layout.fragment_site_list_v3910;
    public static final int item_master_site_search_list = R.layout.item_master_site_search_list;
    public static final int item_site_list_v3910 = R.layout.item_site_list_v3910;
    public static final int item_site_services = R.layout.item_site_services;
    public static final int widget_site_basic_info = R.layout.widget_site_basic_info;
    public static final int widget_site_detail_header = R.layout.widget_site_detail_header;
    public static final int widget_site_gpt_service = R.layout.widget_site_gpt_service;
}
