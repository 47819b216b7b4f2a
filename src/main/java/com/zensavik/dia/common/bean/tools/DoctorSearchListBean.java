/*
 * Holds one doctor search result and formats parts of it for display: avatar with an empty
 * fallback, rating as text and a title line built from two optional titles.
 */
package com.zensavik.dia.common.bean.tools;

import android.text.TextUtils;

public class DoctorSearchListBean {

    public String shareUrl;
    public int type;
    public String hospitalName;
    public String avatar;
    public String titleMedicalName;
    public String departmentName;
    public String doctorName;
    public String titleEducationalName;
    public int dataId;
    public boolean follow;
    public String content;
    public float average;
    public String outpatient;

    public String getAvatar() {
        if (TextUtils.isEmpty(avatar)) {
            return "";
        }
        return avatar;
    }

    public String getAverage() {
        // String concatenation of the float, e.g. 4.5f gives "4.5" and 0 gives "0.0".
        return average + "";
    }

    public String getMedicalEducationalName() {
        // Both titles give them joined by two spaces, e.g. "A  B"; one gives it alone; neither
        // gives an empty string.
        if (!TextUtils.isEmpty(titleMedicalName) && !TextUtils.isEmpty(titleEducationalName)) {
            return titleMedicalName + "  " + titleEducationalName;
        } else if (!TextUtils.isEmpty(titleMedicalName) && TextUtils.isEmpty(titleEducationalName)) {
            return titleMedicalName;
        } else if (TextUtils.isEmpty(titleMedicalName) && !TextUtils.isEmpty(titleEducationalName)) {
            return titleEducationalName;
        }
        return "";
    }

    public boolean showAverage() {
        // Ratings of 0.01 or below, including an unset 0, count as no rating.
        return average > 0.01f;
    }
}
