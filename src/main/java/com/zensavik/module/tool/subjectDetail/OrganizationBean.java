/*
 * Plain data holder for one organization's id, name, province and country.
 */
package com.zensavik.module.tool.subjectDetail;

public class OrganizationBean {
    public int organization_id;
    public String name;
    public String province;
    public String country;
}
