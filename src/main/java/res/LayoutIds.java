package res;

import com.zensavik.dia.R;

public final class LayoutIds {
    public static final int activity_labor_agreement_detail = R.layout.activity_labor_agreement_detail;
    public static final int activity_labor_agreement_list = R.layout.activity_labor_agreement_list;
    public static final int activity_labor_agreement_sign = R.layout.activity_labor_agreement_sign;

}
