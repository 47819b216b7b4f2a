/*
 * Data holder for one training category, filled by Gson from the category response.
 */
package com.zensavik.module.tool.train;

/**
 * 训练分类 Bean
 */
public class TrainCategoryBean {

    public int train_category_id;
    public String name;
    public String orderby;
    public String img_url;
    public String created_at;
}
