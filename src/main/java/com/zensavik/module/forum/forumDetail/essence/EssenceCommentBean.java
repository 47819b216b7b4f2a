/*
 * Holds a comment with its author, time, images and nested comments of the same type; the nested
 * list starts empty rather than null.
 */
package com.zensavik.module.forum.forumDetail.essence;

import com.zensavik.module.forum.common.PostImageBean;

import java.util.ArrayList;

public class EssenceCommentBean {
    public int comment_id;
    public int user_id;
    public String avatar;
    public String nickname;
    public String content;
    public int post_id;
    public long add_time;
    public ArrayList<PostImageBean> img_url;
    public ArrayList<EssenceCommentBean> comments = new ArrayList<EssenceCommentBean>();
}
