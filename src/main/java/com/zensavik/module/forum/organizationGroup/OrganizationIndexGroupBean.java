/*
 * Serializable holder for one entry of an organization's group list: ids, names, logo, group type,
 * and the current user's status, owner and membership flags.
 */
package com.zensavik.module.forum.organizationGroup;

import java.io.Serializable;

/**
 * 官方群列表Bean类
 */

public class OrganizationIndexGroupBean implements Serializable {

    public int group_type;
    public String group_id;
    public String name;
    public String organization_id;
    public String organization_name;
    public String group_logo;
    public int status; // 状态（0待审核 1正常使用 -1冻结）
    public int is_owner;   // 0不是群主 1是群主
    public int is_member;  // 0不是成员 1是成员
}
