package com.zensavik.module.home.special.master.premaster;

public class PremasterBean {
    public String avatar;//头像
    public String nickname;//昵称
    public String real_name;//姓名
    public String teacher_desc;//老师描述
    public String teacher_title;//老师头衔
    /**
     * Sent with forum_id as intent extras when an item is opened.
     */
    public int user_id;
    public int forum_id;//社区id
    public String period;//期号
}
