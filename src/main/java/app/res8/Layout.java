package app.res8;

import com.zensavik.dia.R;

public final class Layout {
    public static final int fragment_home_mine_v3910 = R.layout.fragment_home_mine_v3910;
    public static final int fragment_user_fans_or_follow_list = R.layout.fragment_user_fans_or_follow_list;
    public static final int item_home_mine_user_module_v3910 = R.layout.item_home_mine_user_module_v3910;
    public static final int item_user_fans_list = R.layout.item_user_fans_list;
    public static final int widget_home_mine_user_attribute_point_v3910 = R.layout.widget_home_mine_user_attribute_point_v3910;
    public static final int widget_home_mine_user_balance_and_point_v3910 = R.layout.widget_home_mine_user_balance_and_point_v3910;
    public static final int widget_home_mine_user_function_v3910 = R.layout.widget_home_mine_user_function_v3910;
    public static final int widget_home_mine_user_info_v3910 = R.layout.widget_home_mine_user_info_v3910;
    public static final int widget_home_mine_user_task_v3910 = R.layout.widget_home_mine_user_task_v3910;
}
