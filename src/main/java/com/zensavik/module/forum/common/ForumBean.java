/*
 * Fields of one forum as read from the server, including integer flags that the detail screen
 * treats as booleans.
 */
package com.zensavik.module.forum.common;

import com.zensavik.module.tool.search.SubjectBean;

import java.util.ArrayList;

public class ForumBean{
    public int forum_id;
    public String title;
    public String summary;
    public String img_url;
    public int today_post_comment_count;
    /**
     * The detail screen reads a nonzero value as "already joined".
     */
    public int is_add;
    public int is_owner;
    /**
     * When 1, the detail screen lets only the owner (is_owner == 1) post.
     */
    public int is_column;
    public String organization_id;
    public ArrayList<SubjectBean> subjects;
}
