/*
 * Plain holder for a province's name, sign and id, with no logic.
 */
package com.zensavik.module.tool.organization;

public class ProvinceBean {
    public String name;
    public String sign;
    public String province_id;
}
