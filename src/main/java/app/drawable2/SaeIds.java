package app.drawable2;

import com.zensavik.dia.R;

public final class SaeIds {
    public static final int ib_expand = R.id.ib_expand;
    public static final int ll_address_container = R.id.ll_address_container;
    public static final int ll_email_container = R.id.ll_email_container;
    public static final int ll_fax_container = R.id.ll_fax_container;
    public static final int ll_phone_container = R.id.ll_phone_container;
    public static final int ll_remark_container = R.id.ll_remark_container;
    public static final int ll_sae_container = R.id.ll_sae_container;
    public static final int ll_zipcode_container = R.id.ll_zipcode_container;
    public static final int nested_scroll_view = R.id.nested_scroll_view;
    public static final int rv_list = R.id.rv_list;
    public static final int site_sae_report_list_container_widget = R.id.site_sae_report_list_container_widget;
    public static final int srl_site = R.id.srl_site;
    public static final int tv_address = R.id.tv_address;
    public static final int tv_branch_name = R.id.tv_branch_name;
    public static final int tv_department_name = R.id.tv_department_name;
    public static final int tv_email = R.id.tv_email;
    public static final int tv_fax = R.id.tv_fax;
    public static final int tv_phone = R.id.tv_phone;
    public static final int tv_remark = R.id.tv_remark;
    public static final int tv_zipcode = R.id.tv_zipcode;
    public static final int view_line = R.id.view_line;
    public static final int yao_yan_she_empty_layout = R.id.yao_yan_she_empty_layout;
}
