/*
 * Maps integer sex codes to a value with display text; 1 gives women, 0 gives man, and any other
 * code, such as 2, gives none with empty text.
 */
package com.zensavik.dia.common.bean.userinfo;

public enum SexEnum {

    man(0, "男"),
    women(1, "女"),
    none(-1, "");


    public int code;
    public String desc;

    SexEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static SexEnum getSexEnum(int code) {
        if (code == women.code) {
            return women;
        }
        if (code == man.code) {
            return man;
        }
        return none;
    }

    public static String getSexStr(int code) {
        return getSexEnum(code).desc;
    }
}
