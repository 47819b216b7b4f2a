package com.zensavik.module.forum.organizationGroup.applyGroupNotice;

import java.io.Serializable;

/**
 * Serializable so the whole bean can travel as an intent extra to the verify screen.
 */
public class ApplyGroupNoticeBean implements Serializable{
    public String avatar;
    public String name;
    public String content;
    public int notice_group;//为1时可同意或拒绝
    public int status;//状态 1为同意，2为已同意，3为已拒绝，4为已禁止

    /**
     * Sent with the agree call and passed to the refuse screen to name the request.
     */
    public int user_group_request_id;//用户申请加入圈子id

    public String img_url;//名片图片地址
    public String identity;//身份
    public String company;//公司
    public String remark;//验证信息
    public String created_at;//申请时间
    public String group_id;// 圈子id
    public String nickname;//昵称
    public String reason;//拒绝用的理由
}
