/*
 * Event sent on the default EventBus after a post submission; status holds SUCCESS (1) or FAILURE
 * (0).
 */
package com.zensavik.module.forum.postSubmit;

public class PostSubmitEvent {
    public static int SUCCESS = 1;
    public static int FAILURE = 0;
    public int status;

    public PostSubmitEvent() {

    }

    public PostSubmitEvent(int status) {
        this.status = status;
    }


}
