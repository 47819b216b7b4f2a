package laborresources;

import com.zensavik.dia.R;

public final class Layouts {
    public static final int item_labor_agreement_list = R.layout.item_labor_agreement_list;

}
