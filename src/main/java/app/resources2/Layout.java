package app.resources2;

import com.zensavik.dia.R;

public final class Layout {
    public static final int activity_train_course_list = R.layout.activity_train_course_list;
    public static final int activity_train_course_mine_list = R.layout.activity_train_course_mine_list;
    public static final int activity_train_course_pay = R.layout.activity_train_course_pay;
    public static final int activity_train_detail_v377 = R.layout.activity_train_detail_v377;
    public static final int dialog_fragment_train_course_pay_fail = R.layout.dialog_fragment_train_course_pay_fail;
    public static final int fragment_train_boutique_course = R.layout.fragment_train_boutique_course;
    public static final int fragment_train_course_catalogue = R.layout.fragment_train_course_catalogue;
    public static final int fragment_train_course_category_list = R.layout.fragment_train_course_category_list;
    public static final int fragment_train_course_detail_init = R.layout.fragment_train_course_detail_init;
    public static final int fragment_train_course_introduce = R.layout.fragment_train_course_introduce;
    public static final int fragment_train_course_list = R.layout.fragment_train_course_list;
    public static final int fragment_train_course_list_in_user_history = R.layout.fragment_train_course_list_in_user_history;
    public static final int fragment_train_course_select_category = R.layout.fragment_train_course_select_category;
    public static final int item_train_course_category_grid = R.layout.item_train_course_category_grid;
    public static final int item_train_course_category_horizontal = R.layout.item_train_course_category_horizontal;
    public static final int view_course_study_tip = R.layout.view_course_study_tip;
}
