/*
 * Plain holder of a user's summary: money, points, task and training counts, nickname, and
 * identification status, image URL and remark.
 */
package com.zensavik.module.my.userInfo;

public class UserInfoBean{
    public float money;
    public int point_count;
    public int task_my_count;
    public int task_count;
    public int points;
    public String nickname;
    public int identification_status;//vip认证状态 0：未认证 1：审核中 2：审核通过 3：审核失败
    public String identification_img_url;//认证图片的完整的路径
    public String identification_remark;
    public int train_count;
}
