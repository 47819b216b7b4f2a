/*
 * Data holder that TrainDetailPresenter fills with Gson from the decrypted JSON. The default Gson
 * matches each field to the JSON key of the same name, so renaming a field silently leaves it
 * unset.
 */
package com.zensavik.module.tool.trainDetail;

import com.zensavik.module.common.CommentBean;

import java.util.ArrayList;

public class TrainDetailBean {
    public String train_id;
    public String img_url;
    public String title;
    public String source;
    public String video_url;
    public String content;
    public String content_url;
    public int category_id;
    public long created_at;
    public ArrayList<CommentBean> comments;
    public int is_collect;
    public int is_vip;
    public int is_pay;
    public String free_minute;
    public int is_video;
    public String money;
}
