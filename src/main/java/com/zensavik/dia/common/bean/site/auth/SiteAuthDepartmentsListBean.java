/*
 * One certified hospital department as sent by the server, shown through ISiteAuth. Its getters
 * map a null or empty name or time to "". The URL comes from SiteAuthDefaults.
 */
package com.zensavik.dia.common.bean.site.auth;

import android.text.TextUtils;

import siteauth.SiteAuthDefaults;

public class SiteAuthDepartmentsListBean implements ISiteAuth {
    /**
     "id": 46215,
     "hospitalId": 4281,
     "departmentId": 29741,
     "departmentType": 19,
     "departmentName": "上海市普陀区中心医院_碘_临床药理",
     "receptionTime": "周一至周六上午",
     "category": "碘",
     "status": 1,
     "departmentBeGoodAt": "擅长神经内科疾病的诊断和治疗；内分泌系统疾病的诊断和治疗；消化系统疾病的诊断和治疗；肾内科疾病的诊断和治疗；肝胆疾病的诊断和治疗；风湿科疾病的诊断和治疗；神经科疾病的诊断和治疗；感染科疾病的诊断和治疗；心血管内科疾病的诊断和治疗；呼吸内科疾病的诊断和治疗；胶原病疾病的诊断和治疗；",
     "researchType": 1,
     "outpatientNumberYear": ""
     */

    public int id;
    public int hospitalId;
    public int departmentId;
    public int departmentType;
    public String departmentName;
    public String receptionTime;//接待时间
    public String category;
    public int status;
    public String introduction;
    public String departmentBeGoodAt;
    public int researchType;
    public String telephone;
    public String fax;
    public String email;
    public String address;
    public String outpatientNumberYear;

    public String getTime() {
        if (TextUtils.isEmpty(receptionTime))
            return "";
        else
            return receptionTime;
    }

    public String getTitle() {
        if (TextUtils.isEmpty(departmentName))
            return "";
        else
            return departmentName;
    }

    /**
     * The bean has no URL field, so SiteAuthDefaults builds the value from this object.
     */
    public String getUrl() {
        return SiteAuthDefaults.url(this);
    }

    /**
     * Uses the record id, not departmentId or deptId, e.g. id 46215 gives "46215". An unset id
     * gives "0".
     */
    public String getDepartmentId() {
        return String.valueOf(id);
    }

    public int deptId;
}
