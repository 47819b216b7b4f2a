package app.res18;

import com.zensavik.dia.R;

public final class ResourceIds {
    public static final int content_loading_progress_bar = R.id.content_loading_progress_bar;
    public static final int et_content = R.id.et_content;
    public static final int fl_chat_init_container = R.id.fl_chat_init_container;
    public static final int fl_chat_notice_container = R.id.fl_chat_notice_container;
    public static final int fl_content = R.id.fl_content;
    public static final int fl_live_state = R.id.fl_live_state;
    public static final int fl_video_container = R.id.fl_video_container;
    public static final int iv_cover_view = R.id.iv_cover_view;
    public static final int pl_video_texture_view = R.id.pl_video_texture_view;
    public static final int refresh_layout = R.id.refresh_layout;
    public static final int rv_chat_list = R.id.rv_chat_list;
    public static final int rv_live_list = R.id.rv_live_list;
    public static final int srl_chat = R.id.srl_chat;
    public static final int tab_widget = R.id.tab_widget;
    public static final int train_live_streaming_notice_widget = R.id.train_live_streaming_notice_widget;
    public static final int train_live_streaming_state_appointment_widget = R.id.train_live_streaming_state_appointment_widget;
    public static final int train_live_streaming_state_not_start_widget = R.id.train_live_streaming_state_not_start_widget;
    public static final int train_live_streaming_state_other_widget = R.id.train_live_streaming_state_other_widget;
    public static final int train_player_header_widget = R.id.train_player_header_widget;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_close_dialog = R.id.tv_close_dialog;
    public static final int tv_et_content_hint = R.id.tv_et_content_hint;
    public static final int tv_live_appointment = R.id.tv_live_appointment;
    public static final int video_layout = R.id.video_layout;
    public static final int view_page = R.id.view_page;
    public static final int xy_loading_widget = R.id.xy_loading_widget;
    public static final int yao_yan_she_empty_layout = R.id.yao_yan_she_empty_layout;
    public static final int yao_yan_she_web_view_layout = R.id.yao_yan_she_web_view_layout;
    public static final int yys_home_empty_view = R.id.yys_home_empty_view;
}
