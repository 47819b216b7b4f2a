/*
 * Site dynamic item backed by public fields that are filled from outside; each ISiteDynamic getter
 * reads one of them. String getters turn null or empty values into "", so callers always get
 * non-null text. Routing values come straight from the item's own flat fields rather than from a
 * nested router object.
 */
package com.zensavik.dia.common.bean.site.dynamics;

import android.text.TextUtils;

public class SiteDynamicListBean implements ISiteDynamic {
    public String dynamicsCommentShow;
    public String hospitalIconUrl;
    public String dynamicsTitle;
    public String hospitalName;
    public String iconUrl;
    public String routingParameter;
    public String routingType;
    public String routingUrl;
    public String showTimeFormat;
    public int hospitalId;

    @Override
    public String getDynamicDesc() {
        // The description comes from dynamicsCommentShow.
        if (TextUtils.isEmpty(dynamicsCommentShow)) {
            return "";
        }
        return dynamicsCommentShow;
    }

    @Override
    public String getDynamicImg() {
        // iconUrl is the post image; the site logo is read from hospitalIconUrl instead.
        if (TextUtils.isEmpty(iconUrl)) {
            return "";
        }
        return iconUrl;
    }

    @Override
    public String getDynamicTitle() {
        if (TextUtils.isEmpty(dynamicsTitle)) {
            return "";
        }
        return dynamicsTitle;
    }

    @Override
    public String getHospitalId() {
        // hospitalId is an int, so an absent id gives "0" and 42 gives "42", never an empty
        // string.
        return String.valueOf(hospitalId);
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
        // The routing type is not fixed here, as it is for doctors; an empty value yields "".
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

    @Override
    public String getSiteLogo() {
        if (TextUtils.isEmpty(hospitalIconUrl)) {
            return "";
        }
        return hospitalIconUrl;
    }

    @Override
    public String getSiteName() {
        if (TextUtils.isEmpty(hospitalName)) {
            return "";
        }
        return hospitalName;
    }

    @Override
    public String getTime() {
        if (TextUtils.isEmpty(showTimeFormat)) {
            return "";
        }
        return showTimeFormat;
    }
}
