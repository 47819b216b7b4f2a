package app.res11;

import com.zensavik.dia.R;

public final class CalendarResourceLayouts {
    public static final int activity_watcher_avatar = R.layout.activity_watcher_avatar;
    public static final int fragment_home_master_site_container = R.layout.fragment_home_master_site_container;
    public static final int fragment_home_message_v5000 = R.layout.fragment_home_message_v5000;
    public static final int fragment_home_new = R.layout.fragment_home_new;
    public static final int fragment_home_recommend_v5000 = R.layout.fragment_home_recommend_v5000;
    public static final int fragment_home_task_v5000 = R.layout.fragment_home_task_v5000;
    public static final int fragment_mine_info = R.layout.fragment_mine_info;
    public static final int item_calendar_live = R.layout.item_calendar_live;
    public static final int item_home_fast_func = R.layout.item_home_fast_func;
    public static final int item_home_normal_func = R.layout.item_home_normal_func;
    public static final int item_home_task_list_v5000 = R.layout.item_home_task_list_v5000;
    public static final int item_live_tag = R.layout.item_live_tag;
    public static final int item_message_list_v5000 = R.layout.item_message_list_v5000;
}
