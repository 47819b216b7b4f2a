/*
 * Routing data implementing IBaseDataSign; each getter returns its field, or "" when the field is
 * null or empty, so callers never receive null.
 */
package com.zensavik.dia.common.bean.site;

import android.text.TextUtils;

public class SiteRouterBean implements IBaseDataSign {
    public String routingType;
    public String routingParameter;
    public String url;

    /**
     * TextUtils.isEmpty covers both null and "", so one check normalizes both.
     */
    @Override
    public String getRoutingType() {
        if (TextUtils.isEmpty(routingType)) {
            return "";
        } else {
            return routingType;
        }
    }

    @Override
    public String getRoutingParameter() {
        if (TextUtils.isEmpty(routingParameter)) {
            return "";
        } else {
            return routingParameter;
        }
    }

    @Override
    public String getRoutingUrl() {
        if (TextUtils.isEmpty(url)) {
            return "";
        } else {
            return url;
        }
    }
}
