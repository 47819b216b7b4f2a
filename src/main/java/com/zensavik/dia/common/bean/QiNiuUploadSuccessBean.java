/*
 * Carries the hash and key strings of an upload response.
 */
package com.zensavik.dia.common.bean;

public class QiNiuUploadSuccessBean {

    /**
     * hash : FpS1B1jDimrQvUGY6_j1RbGMRM93
     */

    public String hash;
    public String key;
}
