/*
 * Organization entry filled by Gson, whose field names match the JSON keys, carrying ids, names,
 * city, group details and integer flags.
 */
package com.zensavik.module.tool.organization;

import java.io.Serializable;

public class OrganizationListBean implements Serializable {
    public String organization_id;
    public String name;
    public String city;
    public int forum_id;
    public String organization_name;
    public int is_request;
    public int status;
    public String group_id;
    public String group_logo;
    public int is_owner;
    public int is_member;
}
