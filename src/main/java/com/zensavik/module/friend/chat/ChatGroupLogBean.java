package com.zensavik.module.friend.chat;

/**
 * One sent group message, kept for the action log.
 */
public class ChatGroupLogBean {
    public String sender;
    public String group_id;
    public long timestamp;
    public String message;
}
