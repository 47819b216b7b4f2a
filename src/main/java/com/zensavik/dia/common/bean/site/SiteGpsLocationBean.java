/*
 * String latitude and longitude pair implementing ISiteGpsLocation; its getters return "" for null
 * or empty values.
 */
package com.zensavik.dia.common.bean.site;

import android.text.TextUtils;

import java.io.Serializable;

public class SiteGpsLocationBean implements ISiteGpsLocation, Serializable {
    public String latitude;
    public String longitude;

    /**
     * Stores the strings as given, null included; the getters still guard against null.
     */
    public SiteGpsLocationBean(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Starts both at "" so a default instance holds no null until a field is reassigned.
     */
    public SiteGpsLocationBean() {
        latitude = "";
        longitude = "";
    }

    @Override
    public String getLatitudeStr() {
        if (TextUtils.isEmpty(latitude)) {
            return "";
        } else {
            return latitude;
        }
    }

    @Override
    public String getLongitudeStr() {
        if (TextUtils.isEmpty(longitude)) {
            return "";
        } else {
            return longitude;
        }
    }


}
