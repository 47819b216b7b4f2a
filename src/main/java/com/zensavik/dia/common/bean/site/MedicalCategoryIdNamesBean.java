/*
 * Selectable id-name option whose equality rests on id and name only.
 */
package com.zensavik.dia.common.bean.site;

import java.io.Serializable;

public class MedicalCategoryIdNamesBean implements Serializable {
    public boolean selected;
    public int id;
    public String name;
    public String initial;

    public MedicalCategoryIdNamesBean() {
    }

    public MedicalCategoryIdNamesBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * selected and initial are ignored, so (3,"A") equals another (3,"A") in any selection state;
     * an object of another type falls back to Object identity.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MedicalCategoryIdNamesBean) {
            MedicalCategoryIdNamesBean c = (MedicalCategoryIdNamesBean) obj;
            return (c.id == id && (c.name == null ? name == null : c.name.equals(name)));
        }
        return super.equals(obj);
    }
}
