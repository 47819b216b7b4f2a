/*
 * Describes a privacy-agreement notice and implements INotice with a fixed priority of 999 and an
 * id taken from NoticeHelper. Whether a dialog is needed depends only on agreeStatus and
 * versionUrl.
 */
package com.zensavik.dia.common.bean;

import android.text.TextUtils;

import helper.NoticeHelper;

public class PrivacyAgreementBean implements INotice {

    public boolean agreeStatus;
    public String versionCode;
    public String versionUrl;

    public String noticeTypeStr = "";

    /**
     * 是否需要弹窗
     * @return 未同意且有协议地址时为true，需要弹窗
     */
    public boolean needShowPrivacyAgreementDialog() {
        // Once agreed, no dialog is needed, whatever the URL holds.
        if (agreeStatus) {
            return false;
        }
        // Without agreement, a null or empty versionUrl still yields false, since there is no
        // agreement page to show.
        return !TextUtils.isEmpty(versionUrl);
    }

    @Override
    public int getNoticeId() {
        return NoticeHelper.getNoticeType(this);
    }

    @Override
    public String getNoticeTypeStr() {
        // Returns an empty string in place of null or empty.
        return TextUtils.isEmpty(noticeTypeStr) ? "" : noticeTypeStr;
    }

    @Override
    public int noticePriority() {
        return 999;
    }

    @Override
    public void setNoticeTypeStr(String noticeTypeStr) {
        this.noticeTypeStr = noticeTypeStr;
    }

    @Override
    public String toString() {
        return "{\"PrivacyAgreementBean\":{" +
                "\"agreeStatus\":" + agreeStatus +
                ",\"versionCode\":\"" + versionCode + '\"' +
                ",\"versionUrl\":\"" + versionUrl + '\"' +
                ",\"noticeTypeStr\":\"" + noticeTypeStr + '\"' +
                '}' +
                '}';
    }
}
