/*
 * Event posted on EventBus; status DELETE (1) makes EssenceFragment refresh its list.
 */
package com.zensavik.module.forum.forumDetail.essence;

public class EssenceEvent {
    public int status;
    public static int DELETE = 1;

    public EssenceEvent(){}
    public EssenceEvent(int state) {
        status = state;
    }
}
