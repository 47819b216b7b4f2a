/*
 * Serializable record of one research contact's fields, plus an isSelect flag that the list
 * adapters use for on-screen selection.
 */
package com.zensavik.module.researchContact.contactList;

import java.io.Serializable;

public class ResearchContactBean implements Serializable {
    public int research_contact_id;
public String is_active;
    public String user_id;
    public String name;
    public String contact;
    public String email;
    public String remark;
    public String identity;
    public String organization;
    public String project;
    public String created_at;
    /**
     * Selection state for the list only; the full constructor leaves it false.
     */
    public boolean isSelect = false;

    public ResearchContactBean() {
    }

    /**
     * Leaves is_active, remark and created_at null.
     */
    public ResearchContactBean(int research_contact_id, String user_id, String name,String contact, String email, String identity, String organization,String project) {
        this.research_contact_id = research_contact_id;
        this.project = project;
        this.identity = identity;
        this.organization = organization;
        this.email = email;
        this.contact = contact;
        this.user_id = user_id;
        this.name = name;
    }

    /**
     * Builds a contact carrying only an organization; every other field stays unset.
     */
    public ResearchContactBean(String organization) {
        this.organization = organization;
    }
}
