package app.res18;

import com.zensavik.dia.R;

public final class ResourceLayouts {
    public static final int activity_train_live_stream_list = R.layout.activity_train_live_stream_list;
    public static final int activity_train_live_streaming = R.layout.activity_train_live_streaming;
    public static final int dialog_fragment_train_live_streaming_cancel_appointment = R.layout.dialog_fragment_train_live_streaming_cancel_appointment;
    public static final int dialog_fragment_train_live_streaming_notice = R.layout.dialog_fragment_train_live_streaming_notice;
    public static final int fragment_train_im_chat_list = R.layout.fragment_train_im_chat_list;
    public static final int fragment_train_im_notice = R.layout.fragment_train_im_notice;
    public static final int fragment_train_live_streaming_course = R.layout.fragment_train_live_streaming_course;
    public static final int fragment_train_live_streaming_init = R.layout.fragment_train_live_streaming_init;
    public static final int fragment_train_live_streaming_introduce = R.layout.fragment_train_live_streaming_introduce;
    public static final int fragment_train_live_streaming_player = R.layout.fragment_train_live_streaming_player;
    public static final int fragment_train_live_streaming_player_state_not_start = R.layout.fragment_train_live_streaming_player_state_not_start;
    public static final int fragment_train_live_streaming_player_state_other = R.layout.fragment_train_live_streaming_player_state_other;
}
