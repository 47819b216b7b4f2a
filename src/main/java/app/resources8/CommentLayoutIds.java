package app.resources8;

import com.zensavik.dia.R;

public final class CommentLayoutIds {
    public static final int dialog_fragment_my_comments_delete = R.layout.dialog_fragment_my_comments_delete;
    public static final int dialog_fragment_my_comments_detail = R.layout.dialog_fragment_my_comments_detail;
}
