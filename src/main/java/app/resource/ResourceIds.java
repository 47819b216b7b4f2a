package app.resource;

import com.zensavik.dia.R;

public final class ResourceIds {
    public static final int ib_share_image_close = R.id.ib_share_image_close;
    public static final int ib_watcher_image = R.id.ib_watcher_image;
    public static final int ll_tv_task_task_extensions_cancle_task = R.id.ll_tv_task_task_extensions_cancle_task;
    public static final int ll_tv_task_task_extensions_feed_back = R.id.ll_tv_task_task_extensions_feed_back;
    public static final int tv_task_task_extensions_close = R.id.tv_task_task_extensions_close;
    public static final int yys_empty_layout = R.id.yys_empty_layout;
}
