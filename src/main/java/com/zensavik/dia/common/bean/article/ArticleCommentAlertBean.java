/*
 * Serializable payload for a reply-text popup that pairs a type code with one comment.
 */
package com.zensavik.dia.common.bean.article;

import java.io.Serializable;

/**
 * 有回复文字弹窗
 */
public class ArticleCommentAlertBean  implements Serializable {
    public String type;// 2002-文章评论，2003-品牌文章评论
    public CommentListBean data;
}
