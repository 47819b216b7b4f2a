/*
 * Holds the QR code status for the user's account: a status code, its message and an app message.
 */
package com.zensavik.dia.common.bean.userinfo;

/**
 * 我的帐号，二维码的状态
 */

public class QrCodeCheckBean {
    public String qrStatusMsg;
    public int qrStatus;
    public String toAppMsg;
}
