package resources;

import com.zensavik.dia.R;

public final class LayoutIds {
    public static final int activity_my_comment_write = R.layout.activity_my_comment_write;
    public static final int activity_my_comments_list = R.layout.activity_my_comments_list;
}
