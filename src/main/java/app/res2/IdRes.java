package app.res2;

import com.zensavik.dia.R;

public final class IdRes {
    public static final int barrier = R.id.barrier;
    public static final int ib_return = R.id.ib_return;
    public static final int ll_search = R.id.ll_search;
    public static final int rv_trial_list = R.id.rv_trial_list;
    public static final int site_search_common_widget = R.id.site_search_common_widget;
    public static final int srl_site = R.id.srl_site;
    public static final int tab_widget = R.id.tab_widget;
    public static final int tv_site_trial_name = R.id.tv_site_trial_name;
    public static final int tv_site_trial_tag_type = R.id.tv_site_trial_tag_type;
    public static final int tv_trial_name = R.id.tv_trial_name;
    public static final int tv_trial_status_name = R.id.tv_trial_status_name;
    public static final int vp_trial = R.id.vp_trial;
    public static final int yao_yan_she_empty_layout = R.id.yao_yan_she_empty_layout;
}
