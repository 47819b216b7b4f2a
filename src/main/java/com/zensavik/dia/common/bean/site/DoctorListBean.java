/*
 * Doctor list row with public fields; its getters merge pairs of alternate fields into one
 * non-null display value, falling back to the empty string when both are empty.
 */
package com.zensavik.dia.common.bean.site;

import android.text.TextUtils;

public class DoctorListBean {
    public String outpatient;
    public String content;
    public String doctorName;
    public String departmentName;
    public int hospitalId;
    public String hospitalName;
    public String detailUrl;
    public String avatar;
    public String telephone;
    public int average;
    public boolean follow;
    public int doctorId;
    public String displayName;
    public String email;
    public String mobile;

    public String titleAdministrative;
    public String titleMedicalName;
    public String titleEducationalName;

    public String name;
    public String begoodat;
    public String introduction;
    public String shareUrl;
    /**
     * detailUrl wins when non-empty, otherwise shareUrl, otherwise "". E.g. detailUrl null and
     * shareUrl "x" returns "x".
     */
    public String getDetailUrl() {
        if (TextUtils.isEmpty(detailUrl)){
            if (!TextUtils.isEmpty(shareUrl)){
                return shareUrl;
            }else {
                return "";
            }
        }else {
            return detailUrl;
        }
    }

    /**
     * name is preferred over doctorName; TextUtils.isEmpty treats null and "" alike, so neither
     * field is ever returned as null.
     */
    public String getDoctorName() {
        if (TextUtils.isEmpty(name)){
            if (TextUtils.isEmpty(doctorName)){
                return "";
            }else {
                return doctorName;
            }
        }else {
            return name;
        }
    }

    /**
     * outpatient falls back to content, then to "" when both are null or empty.
     */
    public String getOutpatient(){
        if (TextUtils.isEmpty(outpatient)){
            if (TextUtils.isEmpty(content)){
                return "";
            }else {
                return content;
            }
        }else {
            return outpatient;
        }
    }

    public int vote;
    public boolean surpass;

    public int yysItemType;

    /**
     * Only this constructor sets yysItemType; the no-argument one leaves it at 0.
     */
    public DoctorListBean(int yysItemType) {
        this.yysItemType = yysItemType;
    }


    public DoctorListBean() {
    }
}
