/*
 * Serializable speciality option with a backend id, display name and selection flag.
 */
package com.zensavik.dia.common.bean.authentication;

import java.io.Serializable;

public class SpecialityListBean implements Serializable {

    public int id; //（后台专业领域id）：由于新认证会用到后台id
    public String name; // 医科
    public boolean selected;

}
