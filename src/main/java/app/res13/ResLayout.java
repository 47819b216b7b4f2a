package app.res13;

import com.zensavik.dia.R;

public final class ResLayout {
    public static final int item_site_table_trial = R.layout.item_site_table_trial;
    public static final int activity_find_site = R.layout.activity_find_site;
    public static final int activity_site_search_result = R.layout.activity_site_search_result;
    public static final int activity_site_search_select_region = R.layout.activity_site_search_select_region;
    public static final int activity_site_search_screening_conditions = R.layout.activity_site_search_screening_conditions;
    public static final int fragment_home_site = R.layout.fragment_home_site;
    public static final int fragment_home_site_my_browse = R.layout.fragment_home_site_my_browse;
    public static final int fragment_home_site_my_follow = R.layout.fragment_home_site_my_follow;
    public static final int fragment_home_site_my_nearby = R.layout.fragment_home_site_my_nearby;
    public static final int fragment_site_search_result_doctor_list = R.layout.fragment_site_search_result_doctor_list;
    public static final int fragment_site_search_result_site_list = R.layout.fragment_site_search_result_site_list;
    public static final int fragment_site_search_result_trial_list = R.layout.fragment_site_search_result_trial_list;
    public static final int fragment_site_search_select_type = R.layout.fragment_site_search_select_type;
    public static final int item_search_result_site_list = R.layout.item_search_result_site_list;
    public static final int item_search_site_history_city = R.layout.item_search_site_history_city;
    public static final int item_search_site_select_city = R.layout.item_search_site_select_city;
    public static final int item_search_site_select_city_title = R.layout.item_search_site_select_city_title;
    public static final int item_search_site_select_province = R.layout.item_search_site_select_province;
    public static final int item_search_site_type = R.layout.item_search_site_type;
}
