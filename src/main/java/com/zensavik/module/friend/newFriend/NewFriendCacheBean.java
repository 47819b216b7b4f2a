package com.zensavik.module.friend.newFriend;

/**
 * A friend invitation kept in Hawk under "PKEY_INVITE_FRIEND_LIST", per login user. status 1 is
 * invited, 3 accepted.
 */
public class NewFriendCacheBean {

    public String login_user_id;
    public String user_id;
    public int status;
    public String nickname;
    public String avatar;
    public String real_name;
    public String mobile;
    public String easemob_user;
    public String message;
    public boolean isUnread;

    public NewFriendCacheBean(String login_user_id, String user_id, int status, String nickname, String avatar, String real_name, String mobile, String easemob_user, String message) {
        this.login_user_id = login_user_id;
        this.user_id = user_id;
        this.status = status;
        this.nickname = nickname;
        this.avatar = avatar;
        this.real_name = real_name;
        this.mobile = mobile;
        this.easemob_user = easemob_user;
        this.message = message;
    }
}
