/*
 * Describes one module entry of a personal center page with its title, description, image and
 * routing data.
 */
package com.zensavik.dia.common.bean.mine;

public class MyCenterModuleBean {
    public String moduleTitle;
    public String moduleDesc;
    public String moduleImg;
    public String routingType;
    public String routingParameter;
    public String url;
}
