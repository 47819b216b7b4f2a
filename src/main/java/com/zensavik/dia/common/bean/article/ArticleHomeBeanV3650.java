/*
 * Groups the community tab data with the featured and hot article sections.
 */
package com.zensavik.dia.common.bean.article;

public class ArticleHomeBeanV3650{
    public ArticleHomeTabBeanV3650 communityData;//社区模块定制化数据
    public ArticleBeanV3650 highGradeArticleeData;//精品文章
    public ArticleBeanV3650 hotArticleData;//热文推荐

}
