package app.resources5;

import com.zensavik.dia.R;

public final class LayoutIds {
    public static final int activity_yan_zhi_detailed = R.layout.activity_yan_zhi_detailed;
    public static final int activity_yan_zhi_task = R.layout.activity_yan_zhi_task;
    public static final int dialog_fragment_yan_zhi_receive = R.layout.dialog_fragment_yan_zhi_receive;
    public static final int fragment_yan_zhi_exchange_record = R.layout.fragment_yan_zhi_exchange_record;
    public static final int fragment_yan_zhi_revenue_and_expenditure_details = R.layout.fragment_yan_zhi_revenue_and_expenditure_details;
    public static final int item_yan_zhi_exchange_record = R.layout.item_yan_zhi_exchange_record;
    public static final int item_yan_zhi_list = R.layout.item_yan_zhi_list;
    public static final int item_yan_zhi_task_child = R.layout.item_yan_zhi_task_child;
    public static final int item_yan_zhi_task_group = R.layout.item_yan_zhi_task_group;
}
