/*
 * Holds one nearby user; NearbyAdapter multiplies current_at and updated_at by 1000 for Date, and
 * NearbyFragment treats status 3 as friend.
 */
package com.zensavik.module.friend.nearby;

public class NearbyBean {
    public String avatar;
    public long current_at;
    public String name;
    public double distance;
    public String nickname;
    public String easemob_user;
    public int user_id;
    /**
     * 身份
     */
    public String identity;
    public String company;
    public String img_url;
    /**
     * 性别
     */
    public int sex;
    /**
     * 关系状态
     */
    public int status;

    public long updated_at;
}
