package com.zensavik.dia.common.bean.message;

/**
 * Notice row. createTimeDetail is ready-made display text such as "0 天", not a timestamp.
 */
public class NoticListBean {

    /**
     * id : 35
     * content : 是个灌灌灌灌灌灌灌灌灌灌灌灌灌灌灌灌灌灌灌灌
     * isread : 1
     * noticeType : 6
     * imgUrl :
     * routingType : url
     * createTimeDetail : 0 天
     */

    public int id;
    public String content;
    public int isread;
    public int noticeType;
    public String imgUrl;
    public String routingType;
    public String routingParameter;
    public String url;
    public String createTimeDetail;
    public int sort;
}
