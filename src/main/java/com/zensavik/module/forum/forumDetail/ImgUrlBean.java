/*
 * Serializable record of one post image: id, URL, width, height and add time.
 */
package com.zensavik.module.forum.forumDetail;

import java.io.Serializable;

public class ImgUrlBean implements Serializable {
    public int post_image_id;
    public String img_url;
    public int width;
    public int height;
    public long add_time;
}
