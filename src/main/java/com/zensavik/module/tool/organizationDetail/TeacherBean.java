package com.zensavik.module.tool.organizationDetail;

public class TeacherBean {

    /**
     * 用户id
     * user_id
     * 论坛id
     * forum_id
     * 用户昵称
     * nickname
     * 用户头像
     * avatar
     * 是否活跃
     * is_active
     * 是否是讲师
     * is_teacher
     * 讲师简介
     * teacher_desc
     * 讲师级别头衔
     * teacher_title
     * 讲师真实姓名
     * real_name
     */

    public int user_id;
    /**
     * is_active and is_teacher are int flags, not booleans, matching the field names listed above.
     */
    public int forum_id;
    public String nickname;
    public String avatar;
    public int is_active;
    public int is_teacher;
    public String teacher_desc;
    public String teacher_title;
    public String real_name;
}
