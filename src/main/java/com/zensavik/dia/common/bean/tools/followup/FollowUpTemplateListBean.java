package com.zensavik.dia.common.bean.tools.followup;

import java.io.Serializable;

/**
 * One follow-up template (project) of the list: its id and name.
 */
public class FollowUpTemplateListBean implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
