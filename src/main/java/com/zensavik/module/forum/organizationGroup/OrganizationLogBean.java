/*
 * Plain data holder with an id, a type, log text and a creation time.
 */
package com.zensavik.module.forum.organizationGroup;

public class OrganizationLogBean {

    public int data_update_log_id;
    public String type;
    public String log;
    public String created_at;
}
