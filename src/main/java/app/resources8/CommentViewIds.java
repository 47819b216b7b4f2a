package app.resources8;

import com.zensavik.dia.R;

public final class CommentViewIds {
    public static final int ib_my_comments_close = R.id.ib_my_comments_close;
    public static final int ib_my_comments_more = R.id.ib_my_comments_more;
    public static final int my_comments_list = R.id.my_comments_list;
    public static final int tv_my_comments_cancel = R.id.tv_my_comments_cancel;
    public static final int tv_my_comments_desc = R.id.tv_my_comments_desc;
    public static final int tv_my_comments_site_name = R.id.tv_my_comments_site_name;
    public static final int tv_my_comments_submit = R.id.tv_my_comments_submit;
}
