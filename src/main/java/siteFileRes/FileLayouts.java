package siteFileRes;

import com.zensavik.dia.R;

public final class FileLayouts {
    public static final int item_site_file_group_list_v3760 = R.layout.item_site_file_group_list_v3760;
    public static final int item_site_file_list_v3760 = R.layout.item_site_file_list_v3760;
    public static final int item_site_file_search_list_v3760 = R.layout.item_site_file_search_list_v3760;
    public static final int widget_site_file_item = R.layout.widget_site_file_item;
}
