/*
 * Serializable item, shown as one tag of a check project: its display text and whether it is
 * selected.
 */
package com.zensavik.module.visitTemplate.templateCheck;

import java.io.Serializable;

public class ItemBean implements Serializable {
    public String textName;
    public boolean isSelect;
    public ItemBean(String textName, boolean isSelect){
        this.textName = textName;
        this.isSelect = isSelect;
    }

    /**
     * Leaves isSelect false.
     */
    public ItemBean(String textName){
        this.textName = textName;
    }

    public ItemBean() {
    }
}
