/*
 * One post as listed inside a forum detail, with its counts, author fields and images.
 */
package com.zensavik.module.forum.common;

import java.util.ArrayList;

/**
 * 此类为专栏详情内部帖子结构体
 */
public class PostBean{
    public int post_id;
    public int collect_count;
    public int comment_count;
    public String title;
    public String nickname;
    public String avatar;
    public String forum_title;
    /**
     * Despite the field name, each element is a full image record with size, not a URL string.
     */
    public ArrayList<PostImageBean> img_url;
    public String content;
    public long add_time;
}
