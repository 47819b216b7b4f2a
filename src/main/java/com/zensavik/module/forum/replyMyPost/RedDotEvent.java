/*
 * Carries a status on the event bus, VISIBLE (1) or GONE (0), for a red-dot indicator.
 */
package com.zensavik.module.forum.replyMyPost;

public class RedDotEvent {

    public int status;

    public static int VISIBLE = 1;
    public static int GONE = 0;

    public RedDotEvent() {

    }

    public RedDotEvent(int status) {
        this.status = status;
    }
}
