package app.common;

import com.zensavik.dia.R;

public final class ResourceIds {
    public static final int bt_submit = R.id.bt_submit;
    public static final int et_content = R.id.et_content;
    public static final int et_other_desc = R.id.et_other_desc;
    public static final int feedback_type_recycler_view = R.id.feedback_type_recycler_view;
    public static final int iv_cover_default = R.id.iv_cover_default;
    public static final int iv_delete = R.id.iv_delete;
    public static final int ll_image_container = R.id.ll_image_container;
    public static final int ll_root_view = R.id.ll_root_view;
    public static final int recycler_view = R.id.recycler_view;
    public static final int refresh_layout = R.id.refresh_layout;
    public static final int tv_item_value = R.id.tv_item_value;
    public static final int tv_pic_count = R.id.tv_pic_count;
    public static final int tv_replay = R.id.tv_replay;
    public static final int tv_replay_content = R.id.tv_replay_content;
    public static final int tv_replay_time = R.id.tv_replay_time;
    public static final int tv_send_content = R.id.tv_send_content;
    public static final int tv_send_time = R.id.tv_send_time;
    public static final int yys_empty_view = R.id.yys_empty_view;
    public static final int yys_title = R.id.yys_title;
}
