package com.zensavik.module.my.point.pointLog;

/**
 * 积分记录
 */
public class PointLogBean {

    public int point_log_id;// 记录id

    public int user_id;// 用户id

    /**
     * Kept as text, so it may carry a sign.
     */
    public String number;// 积分值

    public String change_type;// 积分流向

    public String change_desc;// 积分描述

    /**
     * Seconds since the epoch; the adapter multiplies by 1000.
     */
    public long created_at;// 创建时间（秒）


}
