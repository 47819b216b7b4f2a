/*
 * Describes an app upgrade notice and joins the notice flow through INotice: its id comes from
 * NoticeHelper, its type string is stored locally, and its priority is fixed. String fields start
 * empty rather than null, so readers and toString see blanks by default.
 */
package com.zensavik.dia.common.bean;

import android.text.TextUtils;

import helper.NoticeHelper;

/**
 * 版本更新
 */
public class NewVersionBean implements INotice {

    public String upgradeUrl = "";
    public String versionCode = "";
    public String versionContent = "";
    public int versionSize;
    public String versionTitle = "";
    /**
     * 是否走路由跳转外链形式
     */
    public boolean isRouteJump = false;
    public int upgradeStatus;

    /**
     * 当前版本使用提示
     */
    public String versionDescDefault = "当前版本不支持此操作\n请升级到最新版本体验";

    public String noticeTypeStr = "";

    /**
     * Builds a JSON-like string by concatenation without escaping, so the newline inside
     * versionDescDefault is printed as it is.
     */
    @Override
    public String toString() {
        return "{\"NewVersionBean\":{" +
                "\"upgradeStatus\":" + upgradeStatus +
                ",\"upgradeUrl\":\"" + upgradeUrl + '\"' +
                ",\"versionCode\":\"" + versionCode + '\"' +
                ",\"versionContent\":\"" + versionContent + '\"' +
                ",\"versionSize\":" + versionSize +
                ",\"versionTitle\":\"" + versionTitle + '\"' +
                ",\"isRouteJump\":" + isRouteJump +
                ",\"versionDescDefault\":\"" + versionDescDefault + '\"' +
                ",\"noticeTypeStr\":\"" + noticeTypeStr + '\"' +
                '}' +
                '}';
    }

    @Override
    public int getNoticeId() {
        return NoticeHelper.getNoticeType(this);
    }

    @Override
    public String getNoticeTypeStr() {
        return TextUtils.isEmpty(noticeTypeStr) ? "" : noticeTypeStr;
    }

    /**
     * Fixed at 888, below the 999 that PrivacyAgreementBean returns.
     */
    @Override
    public int noticePriority() {
        return 888;
    }

    @Override
    public void setNoticeTypeStr(String noticeTypeStr) {
        this.noticeTypeStr = noticeTypeStr;
    }

    /**
     * 是否强制更新APP
     */
    public boolean isForceUpgradeApp() {
        // True only for status 3; any other value, including the default 0, means the upgrade is
        // not forced.
        return upgradeStatus == 3;
    }

}
