/*
 * Stand-in for Tencent IM (V2TIM, com.tencent.imsdk:imsdk), whose SDK needs native libraries that
 * do not load here: a member of a group and the custom fields kept for it.
 */
package com.tencent.imsdk.v2;

import java.util.HashMap;
import java.util.Map;

public class V2TIMGroupMemberFullInfo {
    private String userID;
    private Map<String, byte[]> customInfo = new HashMap<>();

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public Map<String, byte[]> getCustomInfo() {
        return customInfo;
    }

    public void setCustomInfo(Map<String, byte[]> customInfo) {
        this.customInfo = customInfo;
    }
}
