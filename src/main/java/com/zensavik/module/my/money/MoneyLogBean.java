/*
 * One money log entry: amount as text, creation time in seconds.
 */
package com.zensavik.module.my.money;

public class MoneyLogBean {
    public int user_money_log_id;
    public int user_id;
    public String number;
    public long created_at;
    public String change_desc;
}
