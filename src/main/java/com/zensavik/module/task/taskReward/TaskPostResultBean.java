package com.zensavik.module.task.taskReward;

public class TaskPostResultBean {
    public String appid;
    public String mch_id;
    public String prepay_id;
    public String nonce_str;
    public String timestamp;
}
