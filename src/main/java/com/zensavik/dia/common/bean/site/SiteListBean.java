/*
 * Serializable site list entry holding display, location, flag and count fields; getSiteLocation
 * composes a province-city label from the name fields.
 */
package com.zensavik.dia.common.bean.site;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class SiteListBean implements Serializable {

    public int id;
    public String displayName;
    public String hospitalNameEn;
    public String logo;
    public String address;
    public String telephone;
    public int province = 0;
    public String provinceName;
    public int city = 0;
    public String cityName;
    public List<String> tags;
    public String organizationCode;
    public String levelName;
    public String website;
    public String traffic;

    public String hospitalName;
    public String trialTags;

    public String pdfUrl;

    public String eqNoticeTitle;
    public int ctiFlag;

    public int phase1Flag;
    public int deviceFlag;
    public boolean isAppointment;
    public int trialNum;
    public String taskTitle;
    public String latb;
    public String lngb;

    public boolean followTop;
    public boolean isSelect;

    /**
     * Two booleans declared together; both default to false.
     */
    public boolean follow,entry;

    public boolean showRedDot;

    /**
     * Counts are strings that default to "0", so they are non-null even when never assigned.
     */
    public String doctorCount = "0";
    public String taskCount = "0";
    public String trialCount = "0";
    public String professionCount = "0";

    /**
     * Joins provinceName and cityName with one space, e.g. "P" and "C" give "P C"; with only one
     * non-empty it is returned alone, with neither "".
     */
    public String getSiteLocation() {
        if (!TextUtils.isEmpty(this.provinceName) && !TextUtils.isEmpty(this.cityName)) {
            return this.provinceName + " " + this.cityName;
        } else if (!TextUtils.isEmpty(this.provinceName)) {
            return this.provinceName;
        } else if (!TextUtils.isEmpty(this.cityName)) {
            return this.cityName;
        } else {
            return "";
        }
    }
}
