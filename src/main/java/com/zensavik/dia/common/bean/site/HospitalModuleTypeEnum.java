/*
 * Maps contact module kinds between an int code, a lowercase type string and a display label; both
 * lookups scan values() in declaration order and return OTHER when nothing matches.
 */
package com.zensavik.dia.common.bean.site;

import android.text.TextUtils;

public enum HospitalModuleTypeEnum {
    HOSPITAL(1, "site", "机构联系人"),
    ETHICS(2, "ethical", "伦理联系人"),
    INHERITANCE(3, "genetic", "遗传办联系人"),
    DEPARTMENT(4, "department", "科室联系人"),
    RESEARCH(5, "research", "科研项目联系人"),
    OTHER(0, "other", "其他");
    public final int code;
    public final String type;
    public final String desc;
    /**
     * Copy of name(), e.g. "HOSPITAL", exposed as a public field.
     */
    public final String name;

    HospitalModuleTypeEnum(int code, String type, String desc) {
        this.name = name();
        this.code = code;
        this.type = type;
        this.desc = desc;
    }

    /**
     * An unknown code such as 7 falls through to OTHER, and code 0 matches OTHER directly.
     */
    public static HospitalModuleTypeEnum getHospitalModuleTypeEnum(int code) {
        for (HospitalModuleTypeEnum entity : values()) {
            if (entity.code == code) {
                return entity;
            }
        }
        return OTHER;
    }

    /**
     * TextUtils.equals compares null-safely; no constant has a null type, so a null or unknown
     * string such as "lab" returns OTHER.
     */
    public static HospitalModuleTypeEnum getHospitalModuleTypeEnums(String type) {
        for (HospitalModuleTypeEnum entity : values()) {
            if (TextUtils.equals(type, entity.type)) {
                return entity;
            }
        }
        return OTHER;
    }
}
