/*
 * Carries a single type string through the event bus, with type set at construction or left null.
 * The constants are the type values senders and receivers compare against.
 */
package com.zensavik.module.main;

public class MessageEvent {
    /**
     * A refresh value and an admin value, kept apart from the TYPE_ chat, group and project values
     * below.
     */
    public static final String MESSAGE_REFRESH = "MESSAGE_REFRESH";
    public static final String MESSAGE_ADMIN = "admin";

    public static final String TYPE_MESSAGE_CHAT = "chat";//单聊

    public static final String TYPE_MESSAGE_GROUP_CHAT = "group_chat";//群聊

    public static final String TYPE_FRIEND_INVITE = "invite";//邀请

    public static final String TYPE_FRIEND_ACCEPT = "accept";//接受邀请

    public static final String TYPE_MEMBER_ADD = "member_add";//添加成员

    public static final String USER_ADMIN_GROUP_NOTICE = "admin_group_notice";//群公告

    public static final String TYPE_MEMBER_REMOVE = "member_remove";//删除成员

    public static final String TYPE_UPDATE_GROUP_NAME = "group_name_update";//修改群名

    public static final String TYPE_MEMBER_QUIT = "member_quit";//主动退出群

    /**
     * Holds the same string as TYPE_MEMBER_QUIT, so an equals check on type treats the two as one
     * value.
     */
    public static final String TYPE_GRUOP_QUIT = "member_quit";//我主动退群

    public static final String TYPE_PROJECT = "project";//项目提交给Email

    public static final String TYPE_PROJECT_ORGANIZATION_SUBJECT = "project_organization_subject";//提交给研究组长

    public static final String TYPE_PROJECT_TEMPLATE = "project_template"; //模板选中

    public static final String TYPE_PROJECT_PROCESS = "project_process"; //项目环节推送提示

    /**
     * Holds "research_contact_id" as its type value.
     */
    public static final String TYPE_RESEARCH_CONTACT = "research_contact_id";//研究中调用重新联系我

    public String type;

    /**
     * Leaves type null, for a sender that assigns the public field afterwards.
     */
    public MessageEvent() {
    }

    public MessageEvent(String type) {
        this.type = type;
    }
}
