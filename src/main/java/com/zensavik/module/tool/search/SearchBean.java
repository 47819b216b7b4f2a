package com.zensavik.module.tool.search;

/**
 * One search hit. type picks the source label and which detail screen opens it.
 */
public class SearchBean {
    public int subject_id; //资源id
    public String title; //标题；
    public int type; //类型 0为chictr，1为cde；
}
