/*
 * A data-free signal; posting one makes GroupNoticeActivity reload from page 0.
 */
package com.zensavik.module.forum.organizationGroup.groupNotice;

public class GroupNoticeEvent {//机构小组公告刷新事件
    public GroupNoticeEvent(){

    }
}
