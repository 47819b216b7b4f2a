/*
 * Holds one system message; add_time is in seconds since the epoch.
 */
package com.zensavik.module.home.message;

/**
 * 消息
 */
public class SystemMessageBean {
    public int message_id;
    public String type;
    public String title;
    public String content;
    public int foreign_id;
    public long add_time;
}
