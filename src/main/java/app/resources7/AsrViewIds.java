package app.resources7;

import com.zensavik.dia.R;

public final class AsrViewIds {
    public static final int fl_record_audio_cover_view = R.id.fl_record_audio_cover_view;
    public static final int iv_bg = R.id.iv_bg;
    public static final int iv_bg2 = R.id.iv_bg2;
    public static final int iv_start = R.id.iv_start;
    public static final int tv_msg_time = R.id.tv_msg_time;
    public static final int tv_record_tips = R.id.tv_record_tips;
}
