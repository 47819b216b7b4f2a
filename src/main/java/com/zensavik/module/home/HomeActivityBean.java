/*
 * Holds one home-page activity entry: image URL, title, id and add time.
 */
package com.zensavik.module.home;

public class HomeActivityBean {

    public String img_url;
    public String title;
    public int activity_id;
    public long add_time;
}
