/*
 * Holds one checked-in person's avatar, nickname, identification status and user id.
 */
package com.zensavik.module.tool.organizationDetail.checkin;

public class CheckedBean {

    public String avatar;
    public String nickname;
    public int identification_status;
    public int user_id;
}
