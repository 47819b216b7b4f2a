/*
 * Wraps one DoctorDetailBean under the field doctorDetail and adds no logic of its own.
 */
package com.zensavik.dia.common.bean.researcher;

public class DoctorBean {
    public DoctorDetailBean doctorDetail;
}
