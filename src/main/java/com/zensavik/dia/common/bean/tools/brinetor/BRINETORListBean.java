/*
 * Holds one list entry: a category id, an int order value and soc strings in Cn, En and Jp
 * variants. It uses plain getters and setters, and Serializable lets it pass through Java
 * serialization.
 */
package com.zensavik.dia.common.bean.tools.brinetor;

import java.io.Serializable;

public class BRINETORListBean implements Serializable{

    private int categoryId;
    /**
     * A plain int with no ordering logic in this class; any sorting by it happens elsewhere.
     */
    private int orderby;
    private String socCn;
    private String socEn;
    private String socJp;

    public int getCategoryId() {
        return categoryId;
    }

    public int getOrderby() {
        return orderby;
    }

    public String getSocCn() {
        return socCn;
    }

    public String getSocEn() {
        return socEn;
    }

    public String getSocJp() {
        return socJp;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setOrderby(int orderby) {
        this.orderby = orderby;
    }

    public void setSocCn(String socCn) {
        this.socCn = socCn;
    }

    public void setSocEn(String socEn) {
        this.socEn = socEn;
    }

    public void setSocJp(String socJp) {
        this.socJp = socJp;
    }
}
