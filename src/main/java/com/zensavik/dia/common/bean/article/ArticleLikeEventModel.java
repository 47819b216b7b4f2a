/*
 * Serializable snapshot of one article's like and follow flags and its like, comment and follow
 * counts, keyed by article id.
 */
package com.zensavik.dia.common.bean.article;

import java.io.Serializable;

public class ArticleLikeEventModel implements Serializable {

    public boolean like;

    public int likeCount;

    public int articleId;

    public int commentCount;

    public int followCount;

    public boolean follow;


}
