/*
 * A dictionary entry with id, code and name that a picker view shows by its name and that Java
 * serialization can carry.
 */
package com.zensavik.dia.common.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * 字典
 */
public class DictBean implements IPickerViewData, Serializable {
    public int id;
    public String code;
    public String name;

    public DictBean(String name) {
        this.name = name;
    }

    public DictBean() {

    }

    /**
     * Two DictBeans are equal when their ids match; otherwise it falls back to Object equality,
     * which is identity.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof DictBean) {
            if (((DictBean) o).id == id) {
                return true;
            }
        }
        return super.equals(o);
    }

    /**
     * Returns the id so that beans equal by id share a hash.
     */
    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
