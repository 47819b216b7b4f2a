/*
 * EventBus message posted after the user joins or quits a forum, carrying JOIN or QUIT as its
 * status.
 */
package com.zensavik.module.forum.common;

/**
 * 用户完成关注或取消关注专栏事件响应
 */
public class JoinQuitForumEvent {
    public static int JOIN = 1;
    public static int QUIT = 0;

    public int status;

    /**
     * Leaves status at 0, which equals QUIT.
     */
    public JoinQuitForumEvent(){

    }

    public JoinQuitForumEvent(int status){
        this.status= status;
    }
}
