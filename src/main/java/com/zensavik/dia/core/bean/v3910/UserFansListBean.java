/*
 * One row of a followed-users or fans list that implements IUserFollow, so its status and count
 * can change after loading. Text getters turn null or empty into "", and the status code is mapped
 * on read through UserFansFollowStatusManager.
 */
package com.zensavik.dia.core.bean.v3910;

import android.text.TextUtils;

/**
 * @Description: 用户关注列表 or 用户粉丝列表数据模型
 */

public class UserFansListBean implements IUserFollow {
    private String avatar;
    private String fansCount;
    private int followStatus;
    private String followTime;
    private String nickName;
    public String score;
    public int userId;
    public int viewUserId;

    public String getAvatar() {
        return TextUtils.isEmpty(this.avatar) ? "" : avatar;
    }

    public String getFansCount() {
        // Falls back to "" rather than "0", unlike the count getters of UserDetailBean.
        return TextUtils.isEmpty(this.fansCount) ? "" : fansCount;
    }

    @Override
    public int getUserId() {
        return this.userId;
    }

    @Override
    public int getViewUserId() {
        return this.viewUserId;
    }

    @Override
    public UserFansFollowStatusManager.UserFansFollowStatus getFollowStatus() {
        return UserFansFollowStatusManager.getUserFansFollowStatus(this.followStatus);
    }

    @Override
    public void updateFollowCount(String followCountFormat) {
        this.fansCount = followCountFormat;
    }

    @Override
    public void updateFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public String getFollowTime() {
        return TextUtils.isEmpty(this.followTime) ? "" : followTime;
    }

    public String getNickName() {
        return TextUtils.isEmpty(this.nickName) ? "" : nickName;
    }

}
