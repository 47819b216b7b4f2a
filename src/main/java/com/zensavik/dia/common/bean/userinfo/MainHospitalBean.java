/*
 * Serializable pair of a main hospital's id and logo URL, whose toString writes a JSON-like string
 * nesting both under a MainHospital key.
 */
package com.zensavik.dia.common.bean.userinfo;

import java.io.Serializable;

public class MainHospitalBean implements Serializable {
    public int mainHospitalId;
    public String mainHospitalLogo;

    @Override
    public String toString() {
        return "{" +
                "\"MainHospital\":" +
                "{\"mainHospitalId\":" + mainHospitalId +
                ",\"mainHospitalLogo\":" + "\"" + mainHospitalLogo + "\"" +
                "}" + '}';
    }
}
