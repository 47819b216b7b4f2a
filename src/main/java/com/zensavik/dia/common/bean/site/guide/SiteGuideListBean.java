/*
 * Guide list item that maps guideName and guideReleaseDate to the ISiteGuide getters and reads
 * routing from a nested routingDetail. Getters return "" for null or empty values and for a
 * missing routingDetail.
 */
package com.zensavik.dia.common.bean.site.guide;

import android.text.TextUtils;

import com.zensavik.dia.common.bean.site.SiteRouterBean;

public class SiteGuideListBean implements ISiteGuide {
    /**
     * Both text fields start as "", but the getters still handle a later assignment of null.
     */
    public String guideName = "";
    public String guideReleaseDate = "";
    public SiteRouterBean routingDetail;

    @Override
    public String getSiteGuideTitle() {
        if (TextUtils.isEmpty(guideName)) {
            return "";
        }
        return guideName;
    }

    @Override
    public String getSiteGuideTime() {

        if (TextUtils.isEmpty(guideReleaseDate)) {
            return "";
        }
        return guideReleaseDate;
    }

    @Override
    public String getRoutingParameter() {
        // routingDetail has no default, so it is null until assigned, and until then every routing
        // getter returns "".
        if (routingDetail != null) {
            if (TextUtils.isEmpty(routingDetail.routingParameter)) {
                return "";
            }
            return routingDetail.routingParameter;
        }
        return "";
    }

    @Override
    public String getRoutingType() {
        if (routingDetail != null) {
            if (TextUtils.isEmpty(routingDetail.routingType)) {
                return "";
            }
            return routingDetail.routingType;
        }
        return "";
    }

    @Override
    public String getRoutingUrl() {
        if (routingDetail != null) {
            if (TextUtils.isEmpty(routingDetail.url)) {
                return "";
            }
            return routingDetail.url;
        }
        return "";
    }
}
