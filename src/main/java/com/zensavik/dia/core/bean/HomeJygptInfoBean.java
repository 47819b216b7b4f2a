/*
 * Holds a route and an animation reference, validates them, and exposes null-safe accessors that
 * turn a missing route or an empty value into an empty string.
 */
package com.zensavik.dia.core.bean;

import android.text.TextUtils;
import android.util.Base64;

import java.io.Serializable;

public class HomeJygptInfoBean implements Serializable {

    public RoutingDetailBean routingDetail;
    public String lottie;

    public static class RoutingDetailBean implements Serializable {

        public String routingType;
        public String url;
        public String routingParameter;
    }

    /**
     * True only when the route exists, its type and url are non-empty, and lottie is non-empty;
     * routingParameter may be empty.
     */
    public boolean check() {
        if (null == routingDetail) return false;
        if (TextUtils.isEmpty(routingDetail.routingType)) return false;
        if (TextUtils.isEmpty(routingDetail.url)) return false;
        return !TextUtils.isEmpty(lottie);
    }

    public String lottieCacheKey() {
        String filePath = lottie;
        if (TextUtils.isEmpty(filePath)) return "";
        try {
            // URL_SAFE swaps + and / for - and _, keeps = padding, and without NO_WRAP appends a
            // newline, so "ab" gives YWI= followed by a line break. The bytes use the platform
            // default charset.
            return Base64.encodeToString(filePath.getBytes(), Base64.URL_SAFE);
        } catch (Exception ignore) {
        }
        return "";
    }

    public String routingParameter() {
        if (null == routingDetail) return "";
        String val = routingDetail.routingParameter;
        return TextUtils.isEmpty(val) ? "" : val;
    }

    public String routingType() {
        if (null == routingDetail) return "";
        String val = routingDetail.routingType;
        return TextUtils.isEmpty(val) ? "" : val;
    }

    public String url() {
        if (null == routingDetail) return "";
        String val = routingDetail.url;
        return TextUtils.isEmpty(val) ? "" : val;
    }
}
