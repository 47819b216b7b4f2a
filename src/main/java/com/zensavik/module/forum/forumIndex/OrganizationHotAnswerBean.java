/*
 * Plain holder for one hot answer's id, title, content and like count.
 */
package com.zensavik.module.forum.forumIndex;

public class OrganizationHotAnswerBean {

    public int comment_id;
    public String title;
    public String content;
    public int like_count;

}
