package om;

import com.zensavik.dia.R;

public final class LayoutIds {
    public static final int acticity_task_detail_v3730 = R.layout.acticity_task_detail_v3730;
    public static final int activity_task_rule_search = R.layout.activity_task_rule_search;
    public static final int task_detail_bottom_layout_v3730 = R.layout.task_detail_bottom_layout_v3730;
    public static final int activity_task_application_extension = R.layout.activity_task_application_extension;
    public static final int item_task_progress_step = R.layout.item_task_progress_step;
    public static final int task_participation_progress_footer = R.layout.task_participation_progress_footer;
    public static final int task_participation_progress_item = R.layout.task_participation_progress_item;
    public static final int task_region_hot_city_item = R.layout.task_region_hot_city_item;
}
