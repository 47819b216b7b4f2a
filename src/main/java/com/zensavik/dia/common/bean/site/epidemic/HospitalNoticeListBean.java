/*
 * Hospital notice item that exposes its title, formatted creation time and flat routing fields
 * through IEpidemicNotice. Every getter maps a null or empty field to "", so list code can bind
 * text and routes without null checks.
 */
package com.zensavik.dia.common.bean.site.epidemic;

import android.text.TextUtils;

public class HospitalNoticeListBean implements IEpidemicNotice {
    public String title;
    public String createTimeFormat;
    public String routingType;
    public String routingParameter;
    public String routingUrl;

    @Override
    public String getEpidemicNoticeTime() {
        // The notice time is the preformatted createTimeFormat string; no date parsing happens
        // here.
        if (TextUtils.isEmpty(createTimeFormat)) {
            return "";
        }
        return createTimeFormat;
    }

    @Override
    public String getEpidemicNoticeTitle() {
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        return title;
    }

    @Override
    public String getRoutingParameter() {
        if (TextUtils.isEmpty(routingParameter)) {
            return "";
        }
        return routingParameter;
    }

    @Override
    public String getRoutingType() {
        if (TextUtils.isEmpty(routingType)) {
            return "";
        }
        return routingType;
    }

    @Override
    public String getRoutingUrl() {
        if (TextUtils.isEmpty(routingUrl)) {
            return "";
        }
        return routingUrl;
    }
}
