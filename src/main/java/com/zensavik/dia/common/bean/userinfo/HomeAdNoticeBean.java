/*
 * Carries a home-page ad popup as an INotice, with two text lines, an image and a routing target.
 * The three routing getters read from the nested RoutingBean and turn a null routing or an empty
 * field into an empty string, so callers never have to handle null.
 */
package com.zensavik.dia.common.bean.userinfo;

import android.text.TextUtils;

import com.zensavik.dia.common.bean.INotice;
import com.zensavik.dia.common.bean.site.RoutingBean;

import helper.NoticeHelper;

/**
 * 首页广告弹窗
 */

public class HomeAdNoticeBean implements INotice {

    public String firstText;
    public String secondText;
    public String imageUrl;
    public String id;
    public RoutingBean routing;

    /**
     * Starts as an empty string, but the setter may store null, which getNoticeTypeStr maps back
     * to an empty string.
     */
    public String noticeTypeStr = "";

    @Override
    public int noticePriority() {
        return 0;
    }

    @Override
    public int getNoticeId() {
        // The value is computed by NoticeHelper from this bean and does not read the id field.
        return NoticeHelper.getNoticeType(this);
    }

    @Override
    public String getNoticeTypeStr() {
        if (noticeTypeStr == null) {
            return "";
        }
        if (TextUtils.isEmpty(noticeTypeStr)) {
            return "";
        }
        return noticeTypeStr;
    }

    @Override
    public void setNoticeTypeStr(String noticeTypeStr) {
        this.noticeTypeStr = noticeTypeStr;
    }

    public String getRoutingUrl() {
        String url = "";
        if (routing == null) {
            return url;
        }
        if (TextUtils.isEmpty(routing.url)) {
            return url;
        }
        return routing.url;
    }

    public String getRoutingParameter() {
        String routingParameter = "";
        if (routing == null) {
            return routingParameter;
        }
        if (TextUtils.isEmpty(routing.routingParameter)) {
            return routingParameter;
        }
        return routing.routingParameter;
    }

    public String getRoutingType() {
        String routingType = "";
        if (routing == null) {
            return routingType;
        }
        if (TextUtils.isEmpty(routing.routingType)) {
            return routingType;
        }
        return routing.routingType;
    }
}
