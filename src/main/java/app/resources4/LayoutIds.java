package app.resources4;

import com.zensavik.dia.R;

public final class LayoutIds {
    public static final int acticity_cashier_desk = R.layout.acticity_cashier_desk;
    public static final int acticity_find_data = R.layout.acticity_find_data;
    public static final int acticity_find_job = R.layout.acticity_find_job;
    public static final int acticity_find_job_detail = R.layout.acticity_find_job_detail;
    public static final int acticity_find_knowledge = R.layout.acticity_find_knowledge;
    public static final int acticity_home_tools = R.layout.acticity_home_tools;
    public static final int acticity_logistics_information = R.layout.acticity_logistics_information;
    public static final int acticity_product_detail = R.layout.acticity_product_detail;
    public static final int acticity_product_purchase_select_address_info = R.layout.acticity_product_purchase_select_address_info;
    public static final int acticity_skill_course = R.layout.acticity_skill_course;
    public static final int acticity_video_play = R.layout.acticity_video_play;
    public static final int acticity_workbench = R.layout.acticity_workbench;
    public static final int dialog_fragment_job_recruitment = R.layout.dialog_fragment_job_recruitment;
    public static final int dialog_fragment_product_send_email = R.layout.dialog_fragment_product_send_email;
    public static final int dialog_fragment_work_bench_info = R.layout.dialog_fragment_work_bench_info;
    public static final int fragment_filter_job_type = R.layout.fragment_filter_job_type;
    public static final int fragment_filter_location = R.layout.fragment_filter_location;
    public static final int fragment_product_detail = R.layout.fragment_product_detail;
    public static final int item_filter_job_type = R.layout.item_filter_job_type;
    public static final int item_filter_location = R.layout.item_filter_location;
    public static final int item_find_job = R.layout.item_find_job;
    public static final int item_find_job_tag = R.layout.item_find_job_tag;
    public static final int item_find_job_thank_you_note = R.layout.item_find_job_thank_you_note;
    public static final int item_home_tools_left = R.layout.item_home_tools_left;
    public static final int item_home_tools_right = R.layout.item_home_tools_right;
    public static final int item_home_tools_right_header = R.layout.item_home_tools_right_header;
    public static final int item_job_recommend_progress = R.layout.item_job_recommend_progress;
    public static final int item_skill_course = R.layout.item_skill_course;
    public static final int item_tool_find_data_report = R.layout.item_tool_find_data_report;
    public static final int item_tool_find_data_tool = R.layout.item_tool_find_data_tool;
    public static final int item_tool_knowledge_list = R.layout.item_tool_knowledge_list;
    public static final int item_workbench_data_report_list = R.layout.item_workbench_data_report_list;
    public static final int widget_find_job_thank_you_note = R.layout.widget_find_job_thank_you_note;
    public static final int widget_find_job_top_card = R.layout.widget_find_job_top_card;
    public static final int widget_find_job_top_card2 = R.layout.widget_find_job_top_card2;
    public static final int widget_product_buy_btn = R.layout.widget_product_buy_btn;
    public static final int widget_product_buy_vip = R.layout.widget_product_buy_vip;
    public static final int widget_product_info = R.layout.widget_product_info;
}
