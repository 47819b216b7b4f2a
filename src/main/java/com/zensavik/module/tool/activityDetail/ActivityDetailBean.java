/*
 * Holds one activity's detail, filled by Gson from the response's result object, so field names
 * must match the JSON keys.
 */
package com.zensavik.module.tool.activityDetail;

import com.zensavik.module.common.CommentBean;

import java.util.ArrayList;

public class ActivityDetailBean {


    public String activity_id;
    public String title;
    public String img_url;
    public String source;
    public long add_time;
    public ArrayList<CommentBean> comments;
    public String content;
    public int is_collect;
}
