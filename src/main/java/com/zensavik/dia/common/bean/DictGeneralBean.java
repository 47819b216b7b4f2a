/*
 * A picker entry shown by its name, with type code, code, sort order and an isSelected flag;
 * unlike DictBean it keeps identity equality and is not Serializable.
 */
package com.zensavik.dia.common.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class DictGeneralBean implements IPickerViewData {
    public int id;
    public String typeCode;
    public String name;

    public String code;

    public int sort;

    public DictGeneralBean(String name) {
        this.name = name;
    }

    public DictGeneralBean() {

    }

    public boolean isSelected;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
