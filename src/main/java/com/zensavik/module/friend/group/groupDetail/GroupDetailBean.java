/*
 * Holds one group's detail as GroupDetailActivity reads it: the name, an optional organization_id
 * that marks an organization group, and the member list, whose owner carries is_owner.
 */
package com.zensavik.module.friend.group.groupDetail;

import com.zensavik.module.friend.group.groupMember.MemberBean;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 群详情实体类
 *
 */
public class GroupDetailBean implements Serializable{
   public int user_id;
   public String group_id;
   public String name;
   public String group_logo;
   public String group_type;
   public String easemob_ser;
   public int user_group_id;
   public String created_at;
   public String organization_id;
    public String organization_name;
    public List<MemberBean> members;
}
