package com.zensavik.module.friend.group.groupMember;

// 成员移除或添加
public enum MemberOperateType {
    /**
     * Chooses whether the member screen removes members or adds them.
     */
    TYPE_REMOVE,   // 移除成员
    TYPE_ADD   // 添加成员
}
