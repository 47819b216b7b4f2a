package app.ids;

import com.zensavik.dia.R;

public final class LayoutRes {
    public static final int activity_smart_message = R.layout.activity_smart_message;
    public static final int dialog_fragment_smart_message_replay = R.layout.dialog_fragment_smart_message_replay;
    public static final int item_smart_message_list = R.layout.item_smart_message_list;
    public static final int item_smart_message_replay_list = R.layout.item_smart_message_replay_list;
}
