/*
 * Stand-in for Tencent IM (V2TIM, com.tencent.imsdk:imsdk), whose SDK needs native libraries that
 * do not load here: reads and sets the members of a group.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupManager {

    private final V2TIMManager manager;

    V2TIMGroupManager(V2TIMManager manager) {
        this.manager = manager;
    }

    /** The members among memberList; ids that are not members of the group are left out. */
    public void getGroupMembersInfo(String groupID, List<String> memberList,
                                    V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        List<V2TIMGroupMemberFullInfo> result = new ArrayList<>();
        synchronized (manager) {
            V2TIMManager.Group group = manager.groups.get(groupID);
            if (manager.getLoginUser() == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (group != null && memberList != null) {
                for (String userID : memberList) {
                    V2TIMGroupMemberFullInfo info = group.members.get(userID);
                    if (info != null) {
                        result.add(info);
                    }
                }
            }
        }
        V2TIMManager.succeed(callback, result);
    }

    /** Stores the custom fields of info for the member info.getUserID(). */
    public void setGroupMemberInfo(String groupID, V2TIMGroupMemberFullInfo info, V2TIMCallback callback) {
        synchronized (manager) {
            V2TIMManager.Group group = manager.groups.get(groupID);
            V2TIMGroupMemberFullInfo member = (group == null || info == null) ? null : group.members.get(info.getUserID());
            if (member == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_GROUP_MEMBER, "not a member of the group");
                return;
            }
            member.getCustomInfo().putAll(info.getCustomInfo());
        }
        V2TIMManager.succeed(callback);
    }
}
