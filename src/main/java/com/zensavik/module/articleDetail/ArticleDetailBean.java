/*
 * Holds one article's detail response: title, source, HTML content, add time in seconds, counts,
 * its first comments and a collect flag.
 */
package com.zensavik.module.articleDetail;

import com.zensavik.module.common.CommentBean;

import java.util.ArrayList;

public class ArticleDetailBean {
    public int article_id;

    public String img_url;

    public String title;

    public String source;

    public long add_time;

    public String content;

    public String summary;

    public int read_count;

    public int comment_count;

    public ArrayList<CommentBean> comments;

    public int is_collect;
}
