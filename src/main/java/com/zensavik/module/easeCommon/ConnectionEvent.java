package com.zensavik.module.easeCommon;

import com.zensavik.module.common.IMessage;

/**
 * Posted when the account was logged in elsewhere; msg is the server's answer.
 */
public class ConnectionEvent {

    private IMessage msg;

    public ConnectionEvent(IMessage msg) {
        this.msg = msg;
    }

    public IMessage getMsg() {
        return msg;
    }
}
