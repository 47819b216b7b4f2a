/*
 * Minimal site header data: hospital name and logo only.
 */
package com.zensavik.dia.common.bean.site;

public class SiteDetailSimpleBean {
    public String hospitalName;
    public String logo;
}
