/*
 * Holds one message string, set only in the constructor and read back through getMessage.
 */
package com.zensavik.module.jpushCommon;

/**
 * jpush消息事件，携带消息内容
 */

public class JPushMessageEvent {
    private String message;

    public JPushMessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
