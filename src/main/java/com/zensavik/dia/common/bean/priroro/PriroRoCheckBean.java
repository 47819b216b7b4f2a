/*
 * Result of a reward check that is shown as a notice. It holds whether a reward can be received,
 * the dialog text and points, whether to show the dialog, and the user's avatar, nickname,
 * identification status and invite code. It joins the notice system through INotice with priority
 * 0 and a notice id computed by NoticeHelper from this object.
 */
package com.zensavik.dia.common.bean.priroro;

import com.zensavik.dia.common.bean.INotice;

import helper.NoticeHelper;

public class PriroRoCheckBean implements INotice {

    /**
     * canReceive, messageDialogContent, messageReceivePoints and inviteCode have getters but no
     * setters in this class.
     */
    private boolean canReceive;
    private String messageDialogContent;
    private String messageReceivePoints;

    private boolean showDialog;

    private String avatar;
    private String nickname;
    private boolean identificationStatus;
    private String inviteCode;
    public String noticeTypeStr;

    public String getAvatar() {
        return avatar;
    }

    public boolean isCanReceive() {
        return canReceive;
    }

    public boolean isIdentificationStatus() {
        return identificationStatus;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getMessageDialogContent() {
        return messageDialogContent;
    }

    public String getMessageReceivePoints() {
        return messageReceivePoints;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIdentificationStatus(boolean identificationStatus) {
        this.identificationStatus = identificationStatus;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    @Override
    public String getNoticeTypeStr() {
        // Null and empty values both come back as "", so callers get a non-null string.
        if (noticeTypeStr != null && !noticeTypeStr.isEmpty()) {
            return noticeTypeStr;
        }
        return "";
    }

    @Override
    public void setNoticeTypeStr(String noticeTypeStr) {
        this.noticeTypeStr = noticeTypeStr;
    }

    @Override
    public int noticePriority() {
        return 0;
    }

    @Override
    public int getNoticeId() {
        // The id is not stored; each call asks NoticeHelper.getNoticeType with this object.
        return NoticeHelper.getNoticeType(this);
    }
}
