/*
 * Holds one reply entry, which Gson fills from the server's result array by matching field names.
 */
package com.zensavik.module.forum.replyMyPost;

public class ReplyMyPostBean {
    public String desc;
    public String nickname;
    public String avatar;
    public String content;
    public long add_time;
    public int comment_id;  //需要用到指定帖子的 ID 跳转
    public int post_id;
    public int type;  //0 表示回复到我的帖子  1表示回复到我的帖子下的评论
}
