/*
 * Holds one essence post in detail: ids, title, content, images, author, time, like and unlike
 * counts, an is_owner value and its comments.
 */
package com.zensavik.module.forum.forumDetail.essence;

import com.zensavik.module.forum.forumDetail.ImgUrlBean;

import java.util.ArrayList;

public class EssenceDetailBean {
    public int post_id;
    public int user_id;
    public int comment_id;
    public String title;
    public String content;
    public ArrayList<ImgUrlBean> img_url;
    public String nickname;
    public String avatar;
    public long add_time;
    public int like_count;
    public int unlike_count;
    public int is_owner;
    public ArrayList<EssenceDetailCommentBean> comments;
}
