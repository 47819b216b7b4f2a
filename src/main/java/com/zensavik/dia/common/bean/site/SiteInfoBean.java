/*
 * Broad Serializable record shared by several kinds of site data, such as doctors, contacts, files
 * and certifications, each using a subset of its public fields. Its methods build display strings
 * from those fields, choosing between alternates or joining two titles, and data lets an entry
 * nest a list of further entries.
 */
package com.zensavik.dia.common.bean.site;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class SiteInfoBean implements Serializable {
    public int doctorId;
    public String doctorName;
    public String telephone;

    public String createTime;
    public String userName;

    public String day;
    public String month;

    public String fileUrl;


    public String detailUrl;
    public String manageDirection;

    public String content;
    public String description;

    public boolean isPublication;
    public String remark;

    public String mobile;
    public String email;

    public String logo;
    public String icon;

    public String sickbedNumber;
    public String outpatientNumberYear;
    public int professionalId;

    public String name;

    public int hospitalId;

    public String address;

    public String professionalNumber;
    public String identityName;

    public String positionName;
    public String avatar;
    public String departmentName;

    public String titleAdministrative;
    public String titleMedicalName;
    public String titleEducationalName;

    public float fileSize;

    public String certificationDate;
    public String certificationOverdate;
    public String certificationNumber;

    public String certificationUrl;


    public int gcpHospitalId;


    public String fileSizeStr;
    public String fileName;
    public String fileImg;

    public int id;


    public List<SiteInfoBean> data;

    public int isdeleted;

    public List<GcpYysDetailInfosBean> detailData;

    public float average;

    public String getAvatar() {
        if (TextUtils.isEmpty(avatar)) {
            return "";
        } else {
            return avatar;
        }
    }

    /**
     * Joins both titles with "  |  ", e.g. "A" and "B" give "A  |  B"; with one present it is
     * returned alone, with none "".
     */
    public String getContactsTitle() {
        if (!TextUtils.isEmpty(titleAdministrative) && !TextUtils.isEmpty(titleMedicalName)) {
            return titleAdministrative + "  |  " + titleMedicalName;
        } else if (!TextUtils.isEmpty(titleAdministrative)) {
            return titleAdministrative;
        } else if (!TextUtils.isEmpty(titleMedicalName)) {
            return titleMedicalName;
        } else {
            return "";
        }
    }

    /**
     * Float-to-string concatenation, so 4.5f gives "4.5" and 4f gives "4.0".
     */
    public String getAverage() {
        return average + "";
    }

    /**
     * Tests only manageDirection; getContactsStr may still return remark when this is false.
     */
    public boolean isShowManageDirectionOrRemark() {
        return !TextUtils.isEmpty(manageDirection);
    }

    /**
     * manageDirection wins over remark; both empty gives "".
     */
    public String getContactsStr() {
        if (!TextUtils.isEmpty(manageDirection)) {
            return manageDirection;
        } else if (!TextUtils.isEmpty(remark)) {
            return remark;
        } else {
            return "";
        }
    }

    /**
     * Plain concatenation, so a null fileSizeStr or createTime appears as the text null.
     */
    public String getFileDesc() {
        return fileSizeStr + "  |  " + createTime;
    }

    /**
     * E.g. 1.5f gives "1.5MB"; no rounding or unit change is applied.
     */
    public String getFileSize() {
        return fileSize + "MB";
    }

    /**
     * Joins with two spaces when both are present; otherwise the single non-empty one, or "".
     */
    public String getMedicalEducationalName() {
        if (!TextUtils.isEmpty(titleMedicalName) && !TextUtils.isEmpty(titleEducationalName)) {
            return titleMedicalName + "  " + titleEducationalName;
        } else if (!TextUtils.isEmpty(titleMedicalName) && TextUtils.isEmpty(titleEducationalName)) {
            return titleMedicalName;
        } else if (TextUtils.isEmpty(titleMedicalName) && !TextUtils.isEmpty(titleEducationalName)) {
            return "" + titleEducationalName;
        } else {
            return "";
        }
    }

    /**
     * Keeps the part before the first "/": "X/Y" gives "X", "/Y" gives "" because split keeps a
     * leading empty string, and "/" alone splits to an empty array, so positionName is returned
     * unchanged; null passes through as null.
     */
    public String getPositionNameByContact() {
        if (!TextUtils.isEmpty(positionName) && positionName.contains("/")) {
            String[] p = positionName.split("/");
            if (p.length > 0) {
                return p[0];
            } else {
                return positionName;
            }
        } else {
            return positionName;
        }
    }

    /**
     * The 0.01 threshold rather than 0 keeps values like 0.0 or 0.005 from counting as shown.
     */
    public boolean showAverage(){
        return average>0.01f;
    }

}
