package res;

import com.zensavik.dia.R;

public final class ViewIds {
    public static final int cb_labor_agreement_accept = R.id.cb_labor_agreement_accept;
    public static final int cb_labor_agreement_accpet = R.id.cb_labor_agreement_accpet;
    public static final int labor_agreement_empty_view = R.id.labor_agreement_empty_view;
    public static final int labor_agreement_list_view = R.id.labor_agreement_list_view;
    public static final int labor_agreement_refresh_layout = R.id.labor_agreement_refresh_layout;
    public static final int ll_labor_agreement_bottom_layout = R.id.ll_labor_agreement_bottom_layout;
    public static final int yys_labor_agreement_bank_account_address = R.id.yys_labor_agreement_bank_account_address;
    public static final int yys_labor_agreement_bank_account_mobile = R.id.yys_labor_agreement_bank_account_mobile;
    public static final int yys_labor_agreement_bank_account_number = R.id.yys_labor_agreement_bank_account_number;
    public static final int yys_labor_agreement_bank_account_user = R.id.yys_labor_agreement_bank_account_user;
    public static final int yys_labor_agreement_btn = R.id.yys_labor_agreement_btn;
    public static final int yys_labor_agreement_id_card = R.id.yys_labor_agreement_id_card;
    public static final int yys_labor_agreement_web_view = R.id.yys_labor_agreement_web_view;
}
