/*
 * Maps the integer verification codes 0 to 3 to named states with display text; lookup falls back
 * to none for any unknown code, so 7 or -1 yields none, and identificationSuccess is true only for
 * 2.
 */
package com.zensavik.dia.common.bean.userinfo;

/**
 * 用户的认证状态
 */

public enum IdentificationStatus {
    none(0, "未认证"),
    ing(1, "认证中"),
    success(2, "认证成功"),
    fail(3, "认证失败");

    public int code;
    public String desc;

    IdentificationStatus(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static IdentificationStatus getIdentificationStatus(int code) {
        if (code == ing.code) {
            return ing;
        }
        if (code == success.code) {
            return success;
        }
        if (code == fail.code) {
            return fail;
        }
        return none;
    }

    public static boolean identificationSuccess(int code) {
        return getIdentificationStatus(code) == success;
    }
}
