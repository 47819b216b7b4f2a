package app.resources5;

import com.zensavik.dia.R;

public final class ViewIds {
    public static final int fl_ralnonia_task_do = R.id.fl_ralnonia_task_do;
    public static final int ib_return = R.id.ib_return;
    public static final int iv_goods = R.id.iv_goods;
    public static final int iv_ralnonia_bg = R.id.iv_ralnonia_bg;
    public static final int iv_ralnonia_task_logo = R.id.iv_ralnonia_task_logo;
    public static final int ll_ralnonia_notice = R.id.ll_ralnonia_notice;
    public static final int recycler_view = R.id.recycler_view;
    public static final int smart_refresh_layout = R.id.smart_refresh_layout;
    public static final int tv_goods_buy_time = R.id.tv_goods_buy_time;
    public static final int tv_goods_count = R.id.tv_goods_count;
    public static final int tv_goods_name = R.id.tv_goods_name;
    public static final int tv_goods_price = R.id.tv_goods_price;
    public static final int tv_goods_price_type = R.id.tv_goods_price_type;
    public static final int tv_ralnonia_count = R.id.tv_ralnonia_count;
    public static final int tv_ralnonia_do_work_get_ralnonia = R.id.tv_ralnonia_do_work_get_ralnonia;
    public static final int tv_ralnonia_task_do = R.id.tv_ralnonia_task_do;
    public static final int tv_ralnonia_task_name = R.id.tv_ralnonia_task_name;
    public static final int tv_ralnonia_task_ralnonia_count = R.id.tv_ralnonia_task_ralnonia_count;
    public static final int tv_ralnonia_time = R.id.tv_ralnonia_time;
    public static final int tv_ralnonia_title = R.id.tv_ralnonia_title;
    public static final int tv_yan_zhi_ranking_list = R.id.tv_yan_zhi_ranking_list;
    public static final int tv_yan_zhi_task_group_name = R.id.tv_yan_zhi_task_group_name;
    public static final int tv_yan_zhi_task_list = R.id.tv_yan_zhi_task_list;
    public static final int tv_yan_zhi_total = R.id.tv_yan_zhi_total;
    public static final int view_page2 = R.id.view_page2;
    public static final int view_ralnonia_line = R.id.view_ralnonia_line;
    public static final int xy_loading_widget = R.id.xy_loading_widget;
    public static final int yan_zhi_detailed_tab_widget = R.id.yan_zhi_detailed_tab_widget;
    public static final int yao_yan_she_empty_layout = R.id.yao_yan_she_empty_layout;
}
