/*
 * The user's invite code plus the list of users bound through it, each with an avatar, creation
 * time and mobile. Every field is private and is set through setters.
 */
package com.zensavik.dia.common.bean.priroro;

import java.util.List;

public class PriroRoMyInvitationBean {

    private String inviteCode;
    /**
     * getBindUsers and setBindUsers pass the list itself rather than a copy, so changes made
     * through either side are seen by the holder.
     */
    private List<BindUsersBean> bindUsers;

    public List<BindUsersBean> getBindUsers() {
        return bindUsers;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setBindUsers(List<BindUsersBean> bindUsers) {
        this.bindUsers = bindUsers;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public static class BindUsersBean {

        private String avatar;
        private String createTime;
        private String mobile;

        public String getAvatar() {
            return avatar;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getMobile() {
            return mobile;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
