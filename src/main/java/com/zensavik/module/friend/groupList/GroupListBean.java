package com.zensavik.module.friend.groupList;

/**
 * 我的群列表
 */
public class GroupListBean {
    public String group_id; //群id
    public String organization_id; //组织id
    public String organization_name;    // 组织名称
    public int group_type; //群类型 1 好友聊天群 2 组织群 3其它群
    public String name; // 群名称
    /**
     * Logo URL. It is used only for types 2 and 3, and an empty value shows a placeholder.
     */
    public String group_logo;
}
