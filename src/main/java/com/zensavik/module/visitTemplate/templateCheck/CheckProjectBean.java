/*
 * Serializable model of one check project: its id, owner, name, creation text, its list of
 * ItemBean entries and whether the project is selected in the check list.
 */
package com.zensavik.module.visitTemplate.templateCheck;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckProjectBean implements Serializable {
    public int project_template_user_items_id;
    public String user_id;
    public String name;
    /**
     * Starts as an empty list so a bean made with the no-argument constructor can take items; the
     * full constructor replaces it with whatever list it is given, null included.
     */
    public List<ItemBean> items = new ArrayList<>();
    public String created_at;
    /**
     * Toggled by the list adapter; doSave only puts selected projects into the summary text.
     */
    public boolean isSelect;

    public CheckProjectBean(){

    }

    public CheckProjectBean(int project_template_user_items_id, String user_id,
                            String name, List<ItemBean> items, String created_at,
                            boolean isSelect) {
        this.project_template_user_items_id = project_template_user_items_id;
        this.user_id = user_id;
        this.name = name;
        this.items = items;
        this.created_at = created_at;
        this.isSelect = isSelect;
    }
}
