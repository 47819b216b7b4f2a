package com.zensavik.module.friend.chat;

/**
 * One sent one-to-one message, kept for the action log.
 */
public class ChatLogBean {
    public String sender;
    public String receiver;
    public long timestamp;
    public String message;
}
