package userres;

import com.zensavik.dia.R;

public final class Layout {
    public static final int activity_update_user_background = R.layout.activity_update_user_background;
    public static final int activity_user_collection = R.layout.activity_user_collection;
    public static final int activity_user_detail = R.layout.activity_user_detail;
    public static final int activity_user_fans_list = R.layout.activity_user_fans_list;
    public static final int activity_user_follows = R.layout.activity_user_follows;
    public static final int activity_user_history_list = R.layout.activity_user_history_list;
    public static final int activity_user_signature_update = R.layout.activity_user_signature_update;
    public static final int dialog_fragment_upload_pic = R.layout.dialog_fragment_upload_pic;
}
