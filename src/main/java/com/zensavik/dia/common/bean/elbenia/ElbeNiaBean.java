/*
 * Holds one entry of a stage or agreement list. The first group of public fields carries status,
 * button text and routing data, while the four-argument constructor fills iconId, protocolName,
 * signTime and itemType for display rows. The no-argument constructor leaves itemType as an empty
 * string rather than null.
 */
package com.zensavik.dia.common.bean.elbenia;

public class ElbeNiaBean {


    /**
     * id : 11
     * taskId : 4
     * status : 4
     * statusName : 保价协议
     * btnText : 立即签署
     * routingType : 例：url 协议与页面是否存在APP需要
     * routingParameter : 协议跳转内容
     * isdeleted : 0
     * apply: true 是否此阶段
     * url : 协议跳转页面
     */

    public int id;
    public int taskId;
    public String signUrl;
    public String downloadUrl;
    public int status;
    public String statusName;
    public String btnText;
    public String routingType;
    public String routingParameter;
    public int isdeleted;
    public boolean apply;
    public String url;


    public int iconId;
    public String protocolName;
    public String signTime;
    public String itemType = "";


    public ElbeNiaBean(){}


    /**
     * Sets only the four display fields, and itemType takes the argument as given, so passing null
     * replaces the empty-string default.
     */
    public ElbeNiaBean(int iconId, String protocolName, String signTime, String itemType) {
        this.iconId = iconId;
        this.protocolName = protocolName;
        this.signTime = signTime;
        this.itemType = itemType;
    }
}
