package app.site;

import com.zensavik.dia.R;

public final class SiteLayoutRes {
    public static final int activity_site_finance = R.layout.activity_site_finance;
    public static final int fragment_site_finance = R.layout.fragment_site_finance;
    public static final int widget_site_finance_info_item = R.layout.widget_site_finance_info_item;
}
