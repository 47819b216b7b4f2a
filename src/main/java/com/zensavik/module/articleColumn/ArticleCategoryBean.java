/*
 * Serializable data for one article category, passed to ArticleCategoryActivity as an intent extra
 * and read field by field.
 */
package com.zensavik.module.articleColumn;

import java.io.Serializable;

public class ArticleCategoryBean implements Serializable{
    public String is_default;
    public String name;
    //类别ID
    public int category_id;
    //类别背景图片
    public String img_url;
    //图标
    public String img_logo;
    public String category_desc;
    public String created_at;
    public String orderby;
}
