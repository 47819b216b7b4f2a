/*
 * Holds one discussion entry: its author, text, ids, add time in seconds, and the replies
 * DiscussAdapter draws beneath it.
 */
package com.zensavik.module.forum.forumDetail.discuss;

import java.util.ArrayList;

public class DiscussBean {

    public int user_id;

    public String nickname;

    public String avatar;

    public int comment_id;

    public int forum_id;

    public String content;

    public int parent_id;

    public long add_time;

    public ArrayList<DiscussCommentBean> comments;
}
