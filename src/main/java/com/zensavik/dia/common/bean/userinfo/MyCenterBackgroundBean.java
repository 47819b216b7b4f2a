/*
 * Serializable entry for the personal center background and badge, with image, title, sort order
 * and routing target fields.
 */
package com.zensavik.dia.common.bean.userinfo;

import java.io.Serializable;

/**
 * 个人中心的背景和V标类
 */

public class MyCenterBackgroundBean implements Serializable {

    public int id;
    public String routingType;
    public String routingUrl;
    public int type;
    public String routingParameter;
    public int sort;
    public String imgUrl;
    public String title;
}
