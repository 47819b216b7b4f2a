/*
 * Serializable bean for one visit in a template: ids, name, creation time, check items as strings
 * and a user id, passed between screens as an intent extra. clone is Object's shallow copy, so a
 * clone shares its items list with its source.
 */
package com.zensavik.module.visitTemplate.templateItemList;

import java.io.Serializable;
import java.util.List;

public class TemplateListItemBean implements Serializable, Cloneable{
    public int project_template_items_id;
    public int project_template_id;
    public String name;
    public String created_at;
    public List<String> items;
    public String user_id;

    public TemplateListItemBean() {
    }

    /**
     * Leaves items and user_id null.
     */
    public TemplateListItemBean(int project_template_id, int project_template_items_id, String name, String created_at) {
        this.project_template_id = project_template_id;
        this.project_template_items_id = project_template_items_id;
        this.name = name;
        this.created_at = created_at;
    }

    @Override
    public TemplateListItemBean clone() throws CloneNotSupportedException {
        return (TemplateListItemBean) super.clone();
    }
}
