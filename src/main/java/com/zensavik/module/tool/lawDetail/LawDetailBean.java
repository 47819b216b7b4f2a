/*
 * Law detail parsed by Gson; add_time counts seconds, and law_id is text.
 */
package com.zensavik.module.tool.lawDetail;

public class LawDetailBean {
    public String law_id;
    public String name;
    public long add_time;
    public String content;
    public String source;
}
