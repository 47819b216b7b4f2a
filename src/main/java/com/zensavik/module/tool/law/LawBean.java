/*
 * One law list row; Gson fills it from each element of the list reply.
 */
package com.zensavik.module.tool.law;

public class LawBean {
    public String name;
    public int law_id;
    public long add_time;
}
