/*
 * Holds one essence summary: title, content, like count, post and comment ids, and author.
 */
package com.zensavik.module.forum.forumDetail.essence;

public class EssenceBean {
    public String title;
    public int like_count;
    public int comment_id;
    public String content;
    public String nickname;
    public String avatar;
    public int post_id;
}
