/*
 * Holds one comment or reply as Gson maps it from server JSON; add_time is in seconds, and replies
 * nest inside comments.
 */
package com.zensavik.module.forum.PostDetail;

import com.zensavik.module.forum.common.PostImageBean;

import java.util.ArrayList;

public class PostCommentBean {
    public int comment_id;
    public int user_id;
    public int post_id;
    public String nickname;
    public String avatar;
    public String content;
    public ArrayList<PostImageBean> img_url;
    public long add_time;
    public ArrayList<PostCommentBean> comments = new ArrayList<>(); //子回复
}
