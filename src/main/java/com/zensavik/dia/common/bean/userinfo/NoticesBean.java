/*
 * Describes one notice as an INotice, with content, image, routing fields and a module string that
 * serves as its notice type. Equality and hash code use only the id, so two notices with the same
 * id match in collections, for example in a list remove. String fields default to empty rather
 * than null.
 */
package com.zensavik.dia.common.bean.userinfo;

import android.text.TextUtils;

import com.zensavik.dia.common.bean.INotice;

public class NoticesBean implements INotice {

    public String content = "";
    public int id;
    public String imgUrl = "";
    public String module = "";
    public int noticeType;
    public String routingParameter = "";
    public String routingType = "";
    public String url = "";
    public String shareId = "";

    /**
     * 路由来源：
     * 此处包含代表路由来源的值
     * 例如： 此通知分享了通知中心的html5 返回的module就是notice
     * 其他如轮播图，会分享按钮，分享时返回的是carousel
     */
    public String routerSource = "";

    public NoticesBean() {
    }

    @Override
    public int noticePriority() {
        return 0;
    }

    @Override
    public int getNoticeId() {
        return id;
    }

    @Override
    public String getNoticeTypeStr() {
        if (module == null) {
            return "";
        }
        if (TextUtils.isEmpty(module)) {
            return "";
        }
        return module;
    }

    @Override
    public void setNoticeTypeStr(String noticeTypeStr) {
        this.module = noticeTypeStr;
        // Both fields get the same value, so module and routerSource stay in step whenever the
        // type is set through this method.
        this.routerSource = noticeTypeStr;//设置模式来源的时候,把根路由来源 设置一下
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NoticesBean that = (NoticesBean) o;

        return that.id == id;
    }

    @Override
    public int hashCode() {
        // Returning id keeps hashCode consistent with equals, which compares only id.
        return id;
    }

    public boolean isGlobalNotice() {
        // Only noticeType 2 counts as global; UserConfigBean skips every other notice when looking
        // one up.
        return noticeType == 2;
    }

    @Override
    public String toString() {
        return "{" +
                "\"NoticesBean\":" +
                "{\"content\":" + "\"" + content + "\"" +
                ",\"id\":" + id +
                ",\"imgUrl\":" + "\"" + imgUrl + "\"" +
                ",\"module\":" + "\"" + module + "\"" +
                ",\"noticeType\":" + noticeType +
                ",\"routingParameter\":" + "\"" + routingParameter + "\"" +
                ",\"routingType\":" + "\"" + routingType + "\"" +
                ",\"url\":" + "\"" + url + "\"" +
                ",\"shareId\":" + "\"" + shareId + "\"" +
                ",\"routerSource\":" + "\"" + routerSource + "\"" +
                "}" + '}';
    }
}
