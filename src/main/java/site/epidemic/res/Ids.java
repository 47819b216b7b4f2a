package site.epidemic.res;

import com.zensavik.dia.R;

public final class Ids {
    public static final int site_epidemic_notice_container_widget = R.id.site_epidemic_notice_container_widget;
    public static final int site_epidemic_require_container_widget = R.id.site_epidemic_require_container_widget;
    public static final int srl_site = R.id.srl_site;
    public static final int yao_yan_she_empty_layout = R.id.yao_yan_she_empty_layout;
}
