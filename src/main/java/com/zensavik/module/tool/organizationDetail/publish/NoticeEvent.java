/*
 * Carries a status code posted on EventBus; DELETE is 1 and PUBSUCCESS is 2.
 */
package com.zensavik.module.tool.organizationDetail.publish;

public class NoticeEvent {

    public int status;

    public static int DELETE = 1;

    public NoticeEvent(){

    }

    public static int PUBSUCCESS  = 2;

    public NoticeEvent(int status) {
        this.status = status;
    }
}
