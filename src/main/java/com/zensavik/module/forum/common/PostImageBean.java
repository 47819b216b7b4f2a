/*
 * One image attached to a post, with its pixel size and id.
 */
package com.zensavik.module.forum.common;

public class PostImageBean {
    public String img_url;
    public int width;
    public int height;
    public long add_time;
    public int post_image_id;
}
