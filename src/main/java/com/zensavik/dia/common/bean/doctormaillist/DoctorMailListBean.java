/*
 * Groups contact entries under one type with a count. The two-argument constructor leaves contacts
 * null and nameFirstChar unset, so callers must fill them.
 */
package com.zensavik.dia.common.bean.doctormaillist;

import java.util.List;

//同事分类
public class DoctorMailListBean {
    public String type="";
    public int total;
    public List<DoctorMailDetailBean> contacts;
    public String nameFirstChar;

    public DoctorMailListBean() {
    }

    public DoctorMailListBean(String type, int total) {
        this.type = type;
        this.total = total;
    }
}
