/*
 * A description and value pair, the element type of ethical_info and base_info.
 */
package com.zensavik.module.tool.organizationDetail;

public class OrganizationDetailItemBean {
    public String desc;
    public String value;
}
