package com.zensavik.dia.wxapi;

/**
 * The code of a WeChat log-in the user allowed, posted by WXEntryActivity.
 */
public class WxAuthEvent {
    private String code;

    public WxAuthEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
