/*
 * Doctor card contract that adds display text and two record-visibility flags to the routing
 * getters from IBaseDataSign.
 */
package com.zensavik.dia.common.bean.site.doctor;

import com.zensavik.dia.common.bean.site.IBaseDataSign;

public interface IDoctor extends IBaseDataSign {

    String getDoctorAvatar();

    String getDoctorBelongHospitalName();

    String getDoctorDepartmentName();

    String getDoctorJoinTrialCount();

    boolean showInstrumentRecord();

    boolean showDrugRecord();

    String getDoctorName();

    String getDoctorTitleMedicalName();
}
