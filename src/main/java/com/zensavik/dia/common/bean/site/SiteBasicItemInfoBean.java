/*
 * Label-value info row implementing ISiteBasicInfo; its getters turn null or empty fields into "",
 * and getBasicInfoType derives a row type from textType and existTelephone.
 */
package com.zensavik.dia.common.bean.site;

import android.text.TextUtils;

import java.io.Serializable;

public class SiteBasicItemInfoBean implements ISiteBasicInfo, Serializable {

    public String value;
    public boolean special;
    public int textType;
    public String telephoneKey;
    public String remark;
    public boolean supportCopy;
    public boolean existTelephone;
    public String label;
    public String routingUrl;
    public String telephone;


    @Override
    public String getBasicInfoTitle() {
        if (TextUtils.isEmpty(label)) {
            return "";
        } else {
            return label;
        }
    }

    @Override
    public String getBasicInfoValue() {
        if (TextUtils.isEmpty(value)) {
            return "";
        } else {
            return value;
        }
    }

    /**
     * TEXT_TYPE_RICH_TEXT wins even when existTelephone is true; any other textType, including
     * TEXT_TYPE_ETHIC_TIME, returns ADDRESS_PHONE_LOCATION_TYPE only if existTelephone, else "".
     * E.g. textType 2 with existTelephone true gives "address_phone_location".
     */
    @Override
    public String getBasicInfoType() {
        if (textType == TEXT_TYPE_RICH_TEXT) {
            return ISiteBasicInfo.SEE_ALL_TYPE;
        } else {
            if (existTelephone) {
                return ISiteBasicInfo.ADDRESS_PHONE_LOCATION_TYPE;
            }
            return "";
        }
    }

    /**
     * Returns supportCopy directly; no type string is involved.
     */
    @Override
    public boolean canCopy() {
        return supportCopy;
    }

    @Override
    public String getBasicTelephone() {
        if (TextUtils.isEmpty(telephone)) {
            return "";
        } else {
            return telephone;
        }
    }

    /**
     * Non-null link for rich text rows, "" when routingUrl is missing.
     */
    @Override
    public String getRichUrl() {
        if (TextUtils.isEmpty(routingUrl)) {
            return "";
        } else {
            return routingUrl;
        }
    }
}
