/*
 * Plain data for one comment: author, avatar, identification status, target id and type, time,
 * text.
 */
package com.zensavik.module.common;

public class CommentBean {
    public String nickname;
    public String avatar;
    public int identification_status;
    public int comment_id;
    public int foreign_id;
    public String type;
    public long add_time;
    public String content;
    public int user_id;
}
