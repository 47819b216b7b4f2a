/*
 * Serializable data for one slider entry: type, image URL, title, linked id, time added.
 */
package com.zensavik.module.articleList;

import java.io.Serializable;

public class SliderBean implements Serializable {
    public String type;
    public String img_url;
    public String title;
    public int foreign_id;
    public String add_time;
}
