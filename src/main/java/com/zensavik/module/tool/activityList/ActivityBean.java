/*
 * One row of the activity list; Gson fills it by field name.
 */
package com.zensavik.module.tool.activityList;

public class ActivityBean{
    public String source;
    public String img_url;
    public int activity_id;
    public String title;
    public long add_time;
}
