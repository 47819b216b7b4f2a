package app.res10;

import com.zensavik.dia.R;

public final class TrialLayouts {
    public static final int activity_tools_find_trial_home = R.layout.activity_tools_find_trial_home;
    public static final int activity_tools_find_trial_search = R.layout.activity_tools_find_trial_search;
    public static final int item_trial_search_key = R.layout.item_trial_search_key;
    public static final int trail_select_state_pop_layout = R.layout.trail_select_state_pop_layout;
}
