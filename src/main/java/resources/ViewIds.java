package resources;

import com.zensavik.dia.R;

public final class ViewIds {
    public static final int btn_my_comments_back = R.id.btn_my_comments_back;
    public static final int btn_my_comments_submit = R.id.btn_my_comments_submit;
    public static final int et_my_comments_content = R.id.et_my_comments_content;
    public static final int fl_my_comments_success = R.id.fl_my_comments_success;
    public static final int ib_my_comments = R.id.ib_my_comments;
    public static final int iv_my_comments_logo = R.id.iv_my_comments_logo;
    public static final int my_comments_refresh_layout = R.id.my_comments_refresh_layout;
    public static final int nsv_my_comments = R.id.nsv_my_comments;
    public static final int rv_my_comments_list = R.id.rv_my_comments_list;
    public static final int tv_my_comments_content_length = R.id.tv_my_comments_content_length;
    public static final int tv_my_comments_site_name = R.id.tv_my_comments_site_name;
    public static final int tv_my_comments_tips = R.id.tv_my_comments_tips;
    public static final int tv_my_comments_title = R.id.tv_my_comments_title;
    public static final int yys_my_comments_empty_layout = R.id.yys_my_comments_empty_layout;
}
