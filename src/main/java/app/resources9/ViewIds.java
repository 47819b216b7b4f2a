package app.resources9;

import com.zensavik.dia.R;

public final class ViewIds {
    public static final int contact_name_and_tag_widget = R.id.contact_name_and_tag_widget;
    public static final int content_collapsible = R.id.content_collapsible;
    public static final int content_collapsible_widget = R.id.content_collapsible_widget;
    public static final int ll_contact_desc = R.id.ll_contact_desc;
    public static final int ll_phone_container = R.id.ll_phone_container;
    public static final int ll_site_address_phone = R.id.ll_site_address_phone;
    public static final int ll_site_item_container = R.id.ll_site_item_container;
    public static final int recycler_view = R.id.recycler_view;
    public static final int rv_phones = R.id.rv_phones;
    public static final int rv_site_contacts_list = R.id.rv_site_contacts_list;
    public static final int rv_site_guide_list = R.id.rv_site_guide_list;
    public static final int site_contacts_widget = R.id.site_contacts_widget;
    public static final int site_item_title = R.id.site_item_title;
    public static final int site_item_title_with_copy_widget = R.id.site_item_title_with_copy_widget;
    public static final int srl_site_contacts_list = R.id.srl_site_contacts_list;
    public static final int srl_site_guide_list = R.id.srl_site_guide_list;
    public static final int tv_call_phone = R.id.tv_call_phone;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_contact_address = R.id.tv_contact_address;
    public static final int tv_contact_copy = R.id.tv_contact_copy;
    public static final int tv_contact_email = R.id.tv_contact_email;
    public static final int tv_contact_phone = R.id.tv_contact_phone;
    public static final int tv_contact_project = R.id.tv_contact_project;
    public static final int tv_expand = R.id.tv_expand;
    public static final int tv_site_address = R.id.tv_site_address;
    public static final int tv_site_all_info = R.id.tv_site_all_info;
    public static final int tv_site_basic_info_see_all = R.id.tv_site_basic_info_see_all;
    public static final int tv_site_basic_info_title = R.id.tv_site_basic_info_title;
    public static final int tv_site_basic_info_value = R.id.tv_site_basic_info_value;
    public static final int tv_site_content = R.id.tv_site_content;
    public static final int tv_site_content_collapsible = R.id.tv_site_content_collapsible;
    public static final int tv_site_content_title = R.id.tv_site_content_title;
    public static final int tv_site_guide_time = R.id.tv_site_guide_time;
    public static final int tv_site_guide_title = R.id.tv_site_guide_title;
    public static final int tv_site_info_empty = R.id.tv_site_info_empty;
    public static final int tv_site_item_title = R.id.tv_site_item_title;
    public static final int tv_site_phone = R.id.tv_site_phone;
    public static final int tv_tab_name = R.id.tv_tab_name;
    public static final int view_line = R.id.view_line;
    public static final int view_page_2 = R.id.view_page_2;
    public static final int view_tab = R.id.view_tab;
    public static final int yao_yan_she_empty_layout = R.id.yao_yan_she_empty_layout;
    public static final int yao_yan_she_title_normal_layout = R.id.yao_yan_she_title_normal_layout;
}
