package app.res10;

import com.zensavik.dia.R;

public final class TrialIds {
    public static final int bg = R.id.bg;
    public static final int et_search = R.id.et_search;
    public static final int et_tool_key_word = R.id.et_tool_key_word;
    public static final int fl_trial_container = R.id.fl_trial_container;
    public static final int ib_feedback = R.id.ib_feedback;
    public static final int ib_left_back = R.id.ib_left_back;
    public static final int ib_search = R.id.ib_search;
    public static final int iv_tool_delete = R.id.iv_tool_delete;
    public static final int rb_trial_state = R.id.rb_trial_state;
    public static final int rb_trial_state_1 = R.id.rb_trial_state_1;
    public static final int rb_trial_state_2 = R.id.rb_trial_state_2;
    public static final int rb_trial_state_3 = R.id.rb_trial_state_3;
    public static final int rb_trial_state_4 = R.id.rb_trial_state_4;
    public static final int rb_trial_state_5 = R.id.rb_trial_state_5;
    public static final int recycler_view = R.id.recycler_view;
    public static final int rg_select_trial_state = R.id.rg_select_trial_state;
    public static final int tv_item_name = R.id.tv_item_name;
    public static final int tv_tool_cancel = R.id.tv_tool_cancel;
    public static final int tv_tool_trail_state = R.id.tv_tool_trail_state;
}
