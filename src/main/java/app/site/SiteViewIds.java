package app.site;

import com.zensavik.dia.R;

public final class SiteViewIds {
    public static final int rv_site_basic_info_list = R.id.rv_site_basic_info_list;
    public static final int site_tab_widget = R.id.site_tab_widget;
    public static final int srl_site = R.id.srl_site;
    public static final int tv_copy_all_info = R.id.tv_copy_all_info;
    public static final int view_pager = R.id.view_pager;
    public static final int yao_yan_she_empty_layout = R.id.yao_yan_she_empty_layout;
}
