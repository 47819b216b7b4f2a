package om;

import com.zensavik.dia.R;

public final class IdRes {
    public static final int btn_task = R.id.btn_task;
    public static final int et_extension_time = R.id.et_extension_time;
    public static final int et_reason = R.id.et_reason;
    public static final int et_task_search = R.id.et_task_search;
    public static final int fl_task_bottom_btn_container = R.id.fl_task_bottom_btn_container;
    public static final int fl_task_count = R.id.fl_task_count;
    public static final int ib_task_feedback = R.id.ib_task_feedback;
    public static final int ib_task_return = R.id.ib_task_return;
    public static final int ib_task_share = R.id.ib_task_share;
    public static final int iv_task_cart = R.id.iv_task_cart;
    public static final int iv_task_step = R.id.iv_task_step;
    public static final int ll_task_content = R.id.ll_task_content;
    public static final int ll_task_progress_container = R.id.ll_task_progress_container;
    public static final int ll_task_rule_count_container = R.id.ll_task_rule_count_container;
    public static final int rl_task = R.id.rl_task;
    public static final int rv_task_list = R.id.rv_task_list;
    public static final int task_bottom_layout = R.id.task_bottom_layout;
    public static final int task_cart_layout = R.id.task_cart_layout;
    public static final int task_tabs_widget = R.id.task_tabs_widget;
    public static final int task_view_line = R.id.task_view_line;
    public static final int task_view_page = R.id.task_view_page;
    public static final int tv_city_name = R.id.tv_city_name;
    public static final int tv_current_count = R.id.tv_current_count;
    public static final int tv_selected_site_count = R.id.tv_selected_site_count;
    public static final int tv_selected_site_count_hint = R.id.tv_selected_site_count_hint;
    public static final int tv_task = R.id.tv_task;
    public static final int tv_task_apply_extension = R.id.tv_task_apply_extension;
    public static final int tv_task_cancel = R.id.tv_task_cancel;
    public static final int tv_task_count = R.id.tv_task_count;
    public static final int tv_task_money_extra = R.id.tv_task_money_extra;
    public static final int tv_task_questionnaire = R.id.tv_task_questionnaire;
    public static final int tv_task_reset = R.id.tv_task_reset;
    public static final int tv_task_rule_count = R.id.tv_task_rule_count;
    public static final int tv_task_search = R.id.tv_task_search;
    public static final int tv_task_state = R.id.tv_task_state;
    public static final int tv_task_step_name = R.id.tv_task_step_name;
    public static final int tv_task_step_progress = R.id.tv_task_step_progress;
    public static final int tv_task_time = R.id.tv_task_time;
    public static final int tv_task_title = R.id.tv_task_title;
    public static final int tv_total_count = R.id.tv_total_count;
    public static final int yys_btn = R.id.yys_btn;
    public static final int yys_task_empty_view = R.id.yys_task_empty_view;
    public static final int yys_title = R.id.yys_title;
}
