package com.zensavik.module.friend.chat;

import com.zensavik.module.friend.group.groupDetail.GroupDetailBean;

import java.io.Serializable;

/**
 * The other side of a chat: contact (easemob user), nickname and avatar. Stored as JSON in the
 * conversation's ext field, where group chats also keep their group identity.
 */
public class ChatMsgBean implements Serializable {

    public String contact;
    public String nickname;
    public String avatar;

    private ExtFieldGroupBean extFieldGroupBean;
    private GroupDetailBean groupDetailBean;

    public ChatMsgBean() {
    }

    public ChatMsgBean(String contact, String nickname, String avatar) {
        this.contact = contact;
        this.nickname = nickname;
        this.avatar = avatar;
    }

    public ExtFieldGroupBean getExtFieldGroupBean() {
        return extFieldGroupBean;
    }

    public void setExtFieldGroupBean(ExtFieldGroupBean extFieldGroupBean) {
        this.extFieldGroupBean = extFieldGroupBean;
    }

    public GroupDetailBean getGroupDetailBean() {
        return groupDetailBean;
    }

    public void setGroupDetailBean(GroupDetailBean groupDetailBean) {
        this.groupDetailBean = groupDetailBean;
    }
}
