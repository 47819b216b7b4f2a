/*
 * Serializable record of one points task: id, status, point value, description, icon, and the
 * routing type, parameter and URL.
 */
package com.zensavik.dia.common.bean.v3900;

import java.io.Serializable;

@SuppressWarnings("all")
public class RalnoNiaTaskBean implements Serializable {

    public int id;
    public int status;
    public int points;

    public String sourceDetail;//点击说明
    public String routingParameter;//路由参数
    public String routingType;//路由类型
    public String iconUrl;//图片
    public String routingUrl;//路由跳转url

}
