/*
 * Serializable post-type tab identified by id, with a title, sort order, open and deleted flags,
 * page counter and list source.
 */
package com.zensavik.dia.common.bean.article;

import java.io.Serializable;

//帖子类型（小密圈）
public class ArticlePostTypeBean implements Serializable {
    public int id = 0;
    public String title;//名称
    public int sort;//排序数
    public int isOpen;//0，不开放，1开放
    public int isdeleted;// 是否删除（0否，1是）
    public  String articleId;//帖子数目
    /**
     * Starts at 1; none of the constructors changes it.
     */
    public int pages = 1;//帖子页数
    public int articleMainId;//( id，title) 26(公益）,39（金融理财），99（人脉）
    public  int articleType;// 2表示是首页推荐子类型
    public String listFrom;// 列表来源

    /**
     * Returns the id field itself.
     */
    public int getArticleModuleId() {
        return id;
    }

    public ArticlePostTypeBean() {
    }

    public ArticlePostTypeBean(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public ArticlePostTypeBean(int id, String title, String listFrom) {
        this.id = id;
        this.listFrom = listFrom;
        this.title = title;
    }
}
