package app.resources9;

import com.zensavik.dia.R;

public final class LayoutIds {
    public static final int activity_site_contacts = R.layout.activity_site_contacts;
    public static final int activity_site_contacts_list = R.layout.activity_site_contacts_list;
    public static final int activity_site_guide_list = R.layout.activity_site_guide_list;
    public static final int dialog_fragment_site_call_phone = R.layout.dialog_fragment_site_call_phone;
    public static final int fragment_site_contacts_list = R.layout.fragment_site_contacts_list;
    public static final int item_site_basic_info_list_with_normal = R.layout.item_site_basic_info_list_with_normal;
    public static final int item_site_basic_info_list_with_normal_no_copy = R.layout.item_site_basic_info_list_with_normal_no_copy;
    public static final int item_site_basic_info_list_with_normal_no_title = R.layout.item_site_basic_info_list_with_normal_no_title;
    public static final int item_site_basic_info_list_with_phone = R.layout.item_site_basic_info_list_with_phone;
    public static final int item_site_basic_info_list_with_phone_no_copy = R.layout.item_site_basic_info_list_with_phone_no_copy;
    public static final int item_site_basic_info_list_with_phone_no_title = R.layout.item_site_basic_info_list_with_phone_no_title;
    public static final int item_site_basic_info_list_with_rich_text = R.layout.item_site_basic_info_list_with_rich_text;
    public static final int item_site_basic_info_list_with_rich_text_no_copy = R.layout.item_site_basic_info_list_with_rich_text_no_copy;
    public static final int item_site_basic_info_list_with_rich_text_no_title = R.layout.item_site_basic_info_list_with_rich_text_no_title;
    public static final int item_site_call_phone = R.layout.item_site_call_phone;
    public static final int item_site_contacts_list_v3760 = R.layout.item_site_contacts_list_v3760;
    public static final int item_site_contacts_type = R.layout.item_site_contacts_type;
    public static final int item_site_guide_list = R.layout.item_site_guide_list;
    public static final int widget_base_site_item_container = R.layout.widget_base_site_item_container;
    public static final int widget_base_site_item_container_in_detail = R.layout.widget_base_site_item_container_in_detail;
    public static final int widget_content_collapsible = R.layout.widget_content_collapsible;
    public static final int widget_site_adderss_location_phone = R.layout.widget_site_adderss_location_phone;
    public static final int widget_site_contacts_item = R.layout.widget_site_contacts_item;
    public static final int widget_site_detail_item_header = R.layout.widget_site_detail_item_header;
    public static final int widget_site_item_title = R.layout.widget_site_item_title;
    public static final int widget_title_content_collapsible = R.layout.widget_title_content_collapsible;
}
