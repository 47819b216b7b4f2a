/*
 * Holds a doctor's profile as a Serializable object. The avatar, specialty, name and share-link
 * getters turn a null or empty field into an empty string, so callers never receive null from
 * them.
 */
package com.zensavik.dia.common.bean.researcher;

import android.text.TextUtils;

import java.io.Serializable;

public class DoctorDetailBean implements Serializable {

    public int id;
    public int doctorId;

    public String name;
    public String avatar;

    public String begoodat;
    public String introduction;

    public String hospitalName;
    public String departmentName;

    public boolean follow;
    public String shareUrl;

    public String titleAdministrative;
    public String titleEducationalName;
    public String titleMedicalName;

    public String getAvatar() {
        if (TextUtils.isEmpty(avatar)) {
            return "";
        }
        return avatar;
    }

    /**
     * Joins the medical and educational titles with two spaces, without the empty check the other
     * getters apply; titles A and B give "A  B".
     */
    public String getMedicalEducationalName() {
        return titleMedicalName + "  " + titleEducationalName;
    }

    public String getBegoodat() {
        if (TextUtils.isEmpty(begoodat)) {
            return "";
        }
        return begoodat;
    }

    public String getName() {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        return name;
    }

    public String getShareUrl() {
        if (TextUtils.isEmpty(shareUrl)) {
            return "";
        }
        return shareUrl;
    }

}
