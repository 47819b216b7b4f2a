package siteFileRes;

import com.zensavik.dia.R;

public final class FileViewIds {
    public static final int iv_site_file = R.id.iv_site_file;
    public static final int ll_site_file_desc = R.id.ll_site_file_desc;
    public static final int rv_file_list = R.id.rv_file_list;
    public static final int site_file_item_widget = R.id.site_file_item_widget;
    public static final int tv_file_dir_name = R.id.tv_file_dir_name;
    public static final int tv_site_file_desc = R.id.tv_site_file_desc;
    public static final int tv_site_file_name = R.id.tv_site_file_name;
    public static final int tv_site_file_time = R.id.tv_site_file_time;
    public static final int tv_site_item_empty = R.id.tv_site_item_empty;
    public static final int view_line = R.id.view_line;
}
