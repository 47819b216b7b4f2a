/*
 * Holds a token, a log name and a long log_time as public fields.
 */
package com.zensavik.module.common;

public class LogBean {
    public String token;
    public String log_name;
    public long log_time;
}
