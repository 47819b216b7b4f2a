/*
 * Contract for serializable notices: an id, a type string with its setter, and a priority that
 * NewVersionBean and PrivacyAgreementBean return as constants.
 */
package com.zensavik.dia.common.bean;

import java.io.Serializable;

/**
 * 本地和网络消息提醒设定
 */
public interface INotice extends Serializable {

    /**
     * 提醒弹窗消息id
     */
    int getNoticeId();

    /**
     * 消息提醒类型，类型标识字符串
     */
    String getNoticeTypeStr();

    /**
     * 优先级
     */
    int noticePriority();

    void setNoticeTypeStr(String noticeTypeStr);
}
