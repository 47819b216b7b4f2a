package com.zensavik.dia.wxapi;

/**
 * The outcome of a WeChat payment, posted by WXPayEntryActivity: 0 paid, -1 failed, -2 cancelled.
 */
public class WxPayEvent {
    private int code;

    public WxPayEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
