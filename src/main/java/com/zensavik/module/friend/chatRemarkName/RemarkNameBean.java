/*
 * Stored record linking a logged-in user and a chat contact to the remark name that user chose.
 */
package com.zensavik.module.friend.chatRemarkName;

/**
 * 备注名model
 */
public class RemarkNameBean {
    public String user_id,easemob_user,remark_name;

    public RemarkNameBean(String user_id, String easemob_user, String remark_name) {
        this.user_id = user_id;
        this.easemob_user = easemob_user;
        this.remark_name = remark_name;
    }

    public RemarkNameBean() {
    }
}
