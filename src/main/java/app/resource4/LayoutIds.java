package app.resource4;

import com.zensavik.dia.R;

public final class LayoutIds {
    public static final int activity_article_search = R.layout.activity_article_search;
    public static final int activity_subject_list = R.layout.activity_subject_list;
}
