/*
 * Cached response for a forum detail page, holding the forum itself, its pinned posts and the
 * first page of posts.
 */
package com.zensavik.module.forum.common;

import com.zensavik.module.common.CacheBean;

import java.util.ArrayList;

public class ForumDetailBean extends CacheBean {
    public ForumBean detail;
    public ArrayList<PostBean> top_list;
    public ArrayList<PostBean> list;

    public ForumDetailBean(){
        // Only state the constructor sets; the inherited cache fields keep their defaults
        // otherwise.
        periodTime = 10000;
    }
}
