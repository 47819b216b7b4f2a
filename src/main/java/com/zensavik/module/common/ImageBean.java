/*
 * Holds one image's id, URL, width, height and add time. It is Serializable, and toString prints
 * all five fields.
 */
package com.zensavik.module.common;

import java.io.Serializable;

public class ImageBean implements Serializable{

    public int post_image_id;
    public String url;
    public int width;
    public int height;
    public long add_time;


    /**
     * This constructor is kept explicit because declaring the five-argument constructor removes
     * the implicit no-argument one.
     */
    public ImageBean(){

    }

    public ImageBean(int post_image_id, String url, int width, int height, long add_time){
        this.post_image_id = post_image_id;
        this.url = url;
        this.width = width;
        this.height = height;
        this.add_time = add_time;
    }

    @Override
    public String toString() {
        return "ImageBean{" +
                "post_image_id=" + post_image_id +
                ", url='" + url + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", add_time=" + add_time +
                '}';
    }
}
