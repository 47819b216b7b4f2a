/*
 * Serializable article section with a sort value, title, featured and regular article lists, and a
 * section type code.
 */
package com.zensavik.dia.common.bean.article;

import java.io.Serializable;
import java.util.List;

public class ArticleBeanV3650 implements Serializable {

    public int sort;
    public String title;// 标题
    public List<ArticleListBean> mainList;//main精选
    public List<ArticleListBean> articleList;//文章列表
    public int type;//TYPE_HIGH_GRADE_ARTICLE= 1; //精品文章 ； TYPE_HIGH_GRADE_ARTICLE= 2; 热文推荐

}
