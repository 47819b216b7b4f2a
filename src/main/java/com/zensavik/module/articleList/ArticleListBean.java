/*
 * Cacheable list of articles that starts empty, with periodTime set to 1800 by the constructor.
 */
package com.zensavik.module.articleList;

import com.zensavik.module.common.CacheBean;

import java.util.ArrayList;

public class ArticleListBean extends CacheBean {
    public ArrayList<ArticleBean> articlelist;

    public ArticleListBean() {
        periodTime = 1800;
        articlelist = new ArrayList<>();
    }
}
