/*
 * Serializable record for one article row, as the list adapter reads it; add_time is in seconds.
 */
package com.zensavik.module.articleList;

import java.io.Serializable;

public class ArticleBean implements Serializable {
    public int article_id;
    public String title;
    public String img_url;
    public int category_id;
    public String summary;
    public long add_time;
    public int comment_count;
    public int read_count;
    public int icon_type;

}
