package app.resource;

import com.zensavik.dia.R;

public final class LayoutIds {
    public static final int activity_watcher_avatar = R.layout.activity_watcher_avatar;
    public static final int dialog_fragment_task_extensions = R.layout.dialog_fragment_task_extensions;
    public static final int fragment_task_web_view_controller = R.layout.fragment_task_web_view_controller;
    public static final int fragment_wx_share = R.layout.fragment_wx_share;
}
