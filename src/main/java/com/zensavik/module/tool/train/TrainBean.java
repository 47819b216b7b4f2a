/*
 * Data holder for one training item, filled by Gson from the list response; created_at is read as
 * seconds by the list adapter.
 */
package com.zensavik.module.tool.train;

/**
 * 训练 Bean
 */
public class TrainBean {

    public int train_id;
    public String title;
    public String img_url;
    public String content_url;
    public String video_url;
    public String content;
    public long created_at;
    public String source;
    public String money;
    public int is_vip;
    public int category_id;
    public long free_minute;
}
