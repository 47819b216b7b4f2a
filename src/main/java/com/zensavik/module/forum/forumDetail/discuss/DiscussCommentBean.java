/*
 * Holds one reply to a discussion entry, with the same fields as DiscussBean but no nested reply
 * list.
 */
package com.zensavik.module.forum.forumDetail.discuss;

public class DiscussCommentBean {

    public int user_id;

    public String nickname;

    public String avatar;

    public int comment_id;

    public int forum_id;

    public String content;

    public int parent_id;

    public long add_time;
}
