/*
 * Adapts a report link to the ISiteGuide contract so it can be listed like a guide item. Each
 * getter returns its field, or an empty string when the field is null or empty, so callers never
 * receive null.
 */
package com.zensavik.dia.common.bean.site.sae;

import android.text.TextUtils;

import com.zensavik.dia.common.bean.site.guide.ISiteGuide;

public class SaeReportListBean implements ISiteGuide {
    public String routingParameter;
    public String title;
    public String routingType;
    public String routingUrl;

    @Override
    public String getSiteGuideTime() {
        return "";
    }

    @Override
    public String getSiteGuideTitle() {
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        return title;
    }

    @Override
    public String getRoutingType() {
        if (TextUtils.isEmpty(routingType)) {
            return "";
        }
        return routingType;
    }

    @Override
    public String getRoutingParameter() {
        if (TextUtils.isEmpty(routingParameter)) {
            return "";
        }
        return routingParameter;
    }

    @Override
    public String getRoutingUrl() {
        if (TextUtils.isEmpty(routingUrl)) {
            return "";
        }
        return routingUrl;
    }
}
