/*
 * Cached list of forums in one category, holding its name and id.
 */
package com.zensavik.module.forum.common;

import com.zensavik.module.common.CacheBean;

import java.util.ArrayList;

//此类作为专栏列表缓存用
public class ForumListBean extends CacheBean{
    public String name;
    public int forum_category_id;
    public ArrayList<ForumBean> list;

    public ForumListBean(){
        periodTime = 10000;
        // Starts with an empty list, so readers can iterate before any data is filled in.
        list = new ArrayList<ForumBean>();
    }

}
