package app.res3;

import com.zensavik.dia.R;

public final class Id {
    public static final int dash_line_view = R.id.dash_line_view;
    public static final int fl_see_all = R.id.fl_see_all;
    public static final int iv_avatar = R.id.iv_avatar;
    public static final int name_tag_widget = R.id.name_tag_widget;
    public static final int rv_list = R.id.rv_list;
    public static final int site_basic_info_list_item = R.id.site_basic_info_list_item;
    public static final int site_contacts_container = R.id.site_contacts_container;
    public static final int site_guide_list_item = R.id.site_guide_list_item;
    public static final int site_record_basic_info_container_widget = R.id.site_record_basic_info_container_widget;
    public static final int site_record_drug_introduce_container_widget = R.id.site_record_drug_introduce_container_widget;
    public static final int site_record_profession_and_doctor_container_widget = R.id.site_record_profession_and_doctor_container_widget;
    public static final int site_tab_widget = R.id.site_tab_widget;
    public static final int srl_site = R.id.srl_site;
    public static final int tv_desc = R.id.tv_desc;
    public static final int tv_doctor_name = R.id.tv_doctor_name;
    public static final int tv_label = R.id.tv_label;
    public static final int tv_position = R.id.tv_position;
    public static final int tv_profession_name = R.id.tv_profession_name;
    public static final int tv_see_all = R.id.tv_see_all;
    public static final int tv_spec_name = R.id.tv_spec_name;
    public static final int tv_value = R.id.tv_value;
    public static final int view_pager = R.id.view_pager;
    public static final int yao_yan_she_empty_layout = R.id.yao_yan_she_empty_layout;
    public static final int yao_yan_she_title_with_right_btn_layout = R.id.yao_yan_she_title_with_right_btn_layout;
}
