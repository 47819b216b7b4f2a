/*
 * Holds one record of an int id plus three term strings with Cn, En and Jp suffixes. Plain getters
 * and setters carry the values, and Serializable lets it pass through Java serialization.
 */
package com.zensavik.dia.common.bean.tools.brinetor;

import java.io.Serializable;

public class BRINETORCategoryBean implements Serializable{
    /**
     * Plain int, so an unset id reads as 0 rather than a missing value.
     */
    private int brinetorId;
    private String termCn;
    private String termEn;
    private String termJp;

    public int getBrinetorId() {
        return brinetorId;
    }

    public String getTermCn() {
        return termCn;
    }

    public String getTermEn() {
        return termEn;
    }

    public String getTermJp() {
        return termJp;
    }

    public void setBrinetorId(int brinetorId) {
        this.brinetorId = brinetorId;
    }

    public void setTermCn(String termCn) {
        this.termCn = termCn;
    }

    public void setTermEn(String termEn) {
        this.termEn = termEn;
    }

    public void setTermJp(String termJp) {
        this.termJp = termJp;
    }
}
