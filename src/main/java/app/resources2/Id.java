package app.resources2;

import com.zensavik.dia.R;

public final class Id {
    public static final int course_pay_widget = R.id.course_pay_widget;
    public static final int course_study_tip = R.id.course_study_tip;
    public static final int fl_btn = R.id.fl_btn;
    public static final int fl_category_container = R.id.fl_category_container;
    public static final int fl_content = R.id.fl_content;
    public static final int fl_course_category_container = R.id.fl_course_category_container;
    public static final int fl_header = R.id.fl_header;
    public static final int fl_train_course_evaluate_detail_container = R.id.fl_train_course_evaluate_detail_container;
    public static final int fl_video_container = R.id.fl_video_container;
    public static final int ib_see_more_category = R.id.ib_see_more_category;
    public static final int iv_book_logo = R.id.iv_book_logo;
    public static final int iv_return_back = R.id.iv_return_back;
    public static final int ll_pay_method = R.id.ll_pay_method;
    public static final int pay_title = R.id.pay_title;
    public static final int recycler_view = R.id.recycler_view;
    public static final int rv_course_grideview = R.id.rv_course_grideview;
    public static final int rv_course_list = R.id.rv_course_list;
    public static final int smart_refresh_layout = R.id.smart_refresh_layout;
    public static final int srl_course = R.id.srl_course;
    public static final int train_course_detail_action_container_widget = R.id.train_course_detail_action_container_widget;
    public static final int train_tab_widget = R.id.train_tab_widget;
    public static final int tv_btn = R.id.tv_btn;
    public static final int tv_course_name = R.id.tv_course_name;
    public static final int tv_course_pay_fail_tips = R.id.tv_course_pay_fail_tips;
    public static final int tv_current_coin = R.id.tv_current_coin;
    public static final int tv_get_coin = R.id.tv_get_coin;
    public static final int tv_know = R.id.tv_know;
    public static final int tv_pay_method = R.id.tv_pay_method;
    public static final int tv_real_coin = R.id.tv_real_coin;
    public static final int tv_surplus_coin = R.id.tv_surplus_coin;
    public static final int tv_text1 = R.id.tv_text1;
    public static final int tv_text2 = R.id.tv_text2;
    public static final int vp_train = R.id.vp_train;
    public static final int xy_loading_widget = R.id.xy_loading_widget;
    public static final int yao_yan_she_empty_layout = R.id.yao_yan_she_empty_layout;
    public static final int yao_yan_she_empty_layout2 = R.id.yao_yan_she_empty_layout2;
    public static final int yao_yan_she_title_with_right_btn_layout = R.id.yao_yan_she_title_with_right_btn_layout;
    public static final int yao_yan_she_web_view_layout = R.id.yao_yan_she_web_view_layout;
    public static final int yys_empty_layout = R.id.yys_empty_layout;
}
