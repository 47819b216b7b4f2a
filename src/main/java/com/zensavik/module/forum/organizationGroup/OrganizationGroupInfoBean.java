package com.zensavik.module.forum.organizationGroup;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 官方群基本信息bean类
 */

public class OrganizationGroupInfoBean implements Serializable {

    /**
     * Fields mirror the server's JSON keys for one official group and the current user's relation
     * to it.
     */
    public String group_id; //群聊id
    public int status; // 群聊成员状态（0待审核 1正常使用 -1冻结）
    public int is_owner;   // 0不是群主 1是群主
    public int is_member;  // 0不是成员 1是成员
    public int is_request;//是否申请过标识
    /**
     * Users who have applied to join this group.
     */
    public ArrayList<RequestGroupUserBean> request_user;
}
