/*
 * Serializable holder for one person's group entry: profile fields, plus the group id, review
 * reason, remark, status and timestamp of a join request, all public and unchecked.
 */
package com.zensavik.module.friend.group.groupMember;

import java.io.Serializable;

public class GroupCardInfoBean implements Serializable{
    public String name;//姓名
    public String group_id;//群组ID
    public String identity;//身份
    public String company;//公司
    public String img_url;//头像地址
    public String reason;//审核理由
    public String remark;//子群组昵称
    public String status;//审核-待审核
    public String created_at;//时间
    public int user_group_request_id;
    public int user_id;// 用户ID

    public GroupCardInfoBean() {
    }

    /**
     * Sets only the profile fields and user_id; group_id, reason, remark, status and created_at
     * stay null, and user_group_request_id stays 0.
     */
    public GroupCardInfoBean(String name, String identity, String company, String img_url, int user_id) {
        this.name = name;
        this.identity = identity;
        this.company = company;
        this.img_url = img_url;
        this.user_id = user_id;
    }
}
