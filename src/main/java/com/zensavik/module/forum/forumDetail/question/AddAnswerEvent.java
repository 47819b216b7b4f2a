/*
 * Status payload posted on EventBus after a reply; SUCCESS is 1, FAILURE 0.
 */
package com.zensavik.module.forum.forumDetail.question;

public class AddAnswerEvent {
    public static int SUCCESS = 1;
    public static int FAILURE = 0;

    public int status;

    public AddAnswerEvent() {
    }

    public AddAnswerEvent(int status) {
        this.status = status;
    }
}
