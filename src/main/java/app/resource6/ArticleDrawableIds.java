package app.resource6;

import com.zensavik.dia.R;

public final class ArticleDrawableIds {
    public static final int article_home_item_bg = R.drawable.article_home_item_bg;
}
