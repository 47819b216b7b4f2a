/*
 * Category group holding a list of id-name options.
 */
package com.zensavik.dia.common.bean.site;

import java.util.List;

public class MedicalCategoryListBean {
    public String drugCategory;
    public List<MedicalCategoryIdNamesBean> idNames;
    public String medicalCategory;

    /**
     * Equality uses only drugCategory, null-safe: two groups with equal drugCategory match even if
     * their idNames differ.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MedicalCategoryListBean) {
            MedicalCategoryListBean c = (MedicalCategoryListBean) obj;
            return c.drugCategory == null ? drugCategory == null : c.drugCategory.equals(drugCategory);
        }
        return super.equals(obj);
    }
}
