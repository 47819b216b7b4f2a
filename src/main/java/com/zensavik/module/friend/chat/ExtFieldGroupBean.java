package com.zensavik.module.friend.chat;

import java.io.Serializable;

/**
 * Group identity kept in a group conversation's ext field.
 */
public class ExtFieldGroupBean implements Serializable {

    public String group_id;
    public String organization_id;
    public String organization_name;
    public String group_logo;
    public String name;
    public String group_type;

    public ExtFieldGroupBean(String group_id, String organization_id, String organization_name, String group_logo, String name, String group_type) {
        this.group_id = group_id;
        this.organization_id = organization_id;
        this.organization_name = organization_name;
        this.group_logo = group_logo;
        this.name = name;
        this.group_type = group_type;
    }
}
