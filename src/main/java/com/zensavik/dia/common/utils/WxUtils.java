package com.zensavik.dia.common.utils;

/**
 * WeChat open-SDK helpers.
 */
public class WxUtils {

    /**
     * A request's transaction: its type followed by the time, e.g. "miniProgram1700000000000".
     */
    public static String buildTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
