/*
 * Carries one row of a profession-and-doctor list and exposes it through
 * IBraveTixProfessionAndDoctor, so callers only ever read non-null strings. Each display getter
 * returns its field, or an empty string when the field is null or empty. The routing getters read
 * the nested RoutingDetailBean, and the routing type falls back to "doctor_detail" when either the
 * detail or its type is missing. The isHeader flag marks rows that act as section headers instead
 * of doctor entries.
 */
package com.zensavik.dia.common.bean.site.professions;

import android.text.TextUtils;

public class BraveTixProfessionAndDoctorListBean implements IBraveTixProfessionAndDoctor {
    public RoutingDetailBean routingDetail;
    public String specName; //专业
    //医生
    public String mainDoctor;
    public String backupNo;
    public String doctorAvatar;
    public String doctorTitle; //职位

    /**
     * Defaults to false, so rows built by the no-argument constructor count as ordinary entries.
     */
    public boolean isHeader = false;

    public BraveTixProfessionAndDoctorListBean() {
    }

    /**
     * Builds a row without routing detail, avatar or backup number, so those getters return their
     * fallbacks.
     */
    public BraveTixProfessionAndDoctorListBean(String specName, String mainDoctor, String doctorTitle, boolean isHeader) {
        this.doctorTitle = doctorTitle;
        this.mainDoctor = mainDoctor;
        this.specName = specName;
        this.isHeader = isHeader;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    @Override
    public String getRoutingType() {
        // A null detail and an empty type both yield "doctor_detail", so a row always has a
        // routing type.
        if (routingDetail != null) {
            if (TextUtils.isEmpty(routingDetail.routingType)) {
                return "doctor_detail";
            }
            return routingDetail.routingType;
        }
        return "doctor_detail";
    }

    @Override
    public String getRoutingParameter() {
        if (routingDetail != null) {
            if (TextUtils.isEmpty(routingDetail.routingParameter)) {
                return "";
            }
            return routingDetail.routingParameter;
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

    @Override
    public String getProfessionName() {
        if (TextUtils.isEmpty(specName)) {
            return "";
        }
        return specName;
    }

    @Override
    public String getAvatar() {
        if (TextUtils.isEmpty(doctorAvatar)) {
            return "";
        }
        return doctorAvatar;
    }

    @Override
    public String getDoctorName() {
        if (TextUtils.isEmpty(mainDoctor)) {
            return "";
        }
        return mainDoctor;
    }

    @Override
    public String getPosition() {
        if (TextUtils.isEmpty(doctorTitle)) {
            return "";
        }
        return doctorTitle;
    }

    @Override
    public String getBackupNo() {
        if (TextUtils.isEmpty(backupNo)) {
            return "";
        }
        return backupNo;
    }

    /**
     * Nested routing target; any field may be null, which the outer getters map to fallbacks.
     */
    public static class RoutingDetailBean {
        public String url;
        public String routingType;
        public String routingParameter;
    }
}
