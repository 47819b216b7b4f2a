/*
 * Serializable contract for an item linking a user id to a viewing user id, whose follow status
 * and count can be read and updated.
 */
package com.zensavik.dia.core.bean.v3910;

import java.io.Serializable;

public interface IUserFollow extends Serializable {
    int getUserId();

    int getViewUserId();

    UserFansFollowStatusManager.UserFansFollowStatus getFollowStatus();

    //更新关注数
    void updateFollowCount(String followCountFormat);

    void updateFollowStatus(int followStatus);
}
