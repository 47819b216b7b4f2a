/*
 * An image record with the same fields as ImageBean, except the URL is img_url; it is not
 * Serializable.
 */
package com.zensavik.module.common;

public class ImageUrlBean {

    public int post_image_id;
    public String img_url;
    public int width;
    public int height;
    public long add_time;
}
