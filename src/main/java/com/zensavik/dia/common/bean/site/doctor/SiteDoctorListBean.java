/*
 * Doctor list item whose public fields are filled from outside and exposed through IDoctor and the
 * routing getters. Text getters map null or empty fields to "". The two int flags become true only
 * when they equal exactly 1. Routing always points to the doctor_detail type, with the doctor's id
 * as the parameter and shareUrl as the URL.
 */
package com.zensavik.dia.common.bean.site.doctor;

import android.text.TextUtils;

public class SiteDoctorListBean implements IDoctor {
    public String avatar;
    public String departmentName;
    public int deviceFlag;
    public String doctorId;
    public int drugFlag;
    public String hospitalName;
    public String name;
    public String shareUrl;
    public String titleMedicalName;
    public int totalNum;

    @Override
    public boolean showDrugRecord() {
        // Only the value 1 shows drug records; 0, 2 or any other value hides them.
        return drugFlag == 1;
    }

    @Override
    public boolean showInstrumentRecord() {
        // The same rule applies to devices: deviceFlag 1 returns true, anything else false.
        return deviceFlag == 1;
    }

    @Override
    public String getRoutingParameter() {
        // The routing parameter is the doctor id, so an item without an id routes with "".
        if (TextUtils.isEmpty(doctorId)) {
            return "";
        }
        return doctorId;
    }

    @Override
    public String getRoutingType() {
        return "doctor_detail";
    }

    @Override
    public String getRoutingUrl() {
        if (TextUtils.isEmpty(shareUrl)) {
            return "";
        }
        return shareUrl;
    }

    @Override
    public String getDoctorAvatar() {
        if (TextUtils.isEmpty(avatar)) {
            return "";
        }
        return avatar;
    }

    @Override
    public String getDoctorBelongHospitalName() {
        if (TextUtils.isEmpty(hospitalName)) {
            return "";
        }
        return hospitalName;
    }

    @Override
    public String getDoctorDepartmentName() {
        if (TextUtils.isEmpty(departmentName)) {
            return "";
        }
        return departmentName;
    }

    @Override
    public String getDoctorJoinTrialCount() {
        // An unset totalNum is 0, so this returns "0" rather than an empty string.
        return String.valueOf(totalNum);
    }

    @Override
    public String getDoctorName() {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        return name;
    }

    @Override
    public String getDoctorTitleMedicalName() {
        if (TextUtils.isEmpty(titleMedicalName)) {
            return "";
        }
        return titleMedicalName;
    }
}
