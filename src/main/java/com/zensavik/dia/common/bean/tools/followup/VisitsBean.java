/*
 * Holds one visit: its id, name, ptId and the list of VisitsDetailBean items under it, as one
 * level of the FollowUpTemplateDetailBean tree.
 */
package com.zensavik.dia.common.bean.tools.followup;

import java.util.List;

public class VisitsBean {

    /**
     * getDetails returns this same list object, not a copy, so changes made through it show up
     * here; it is null until set.
     */
    private List<VisitsDetailBean> details;
    private int visitId;
    private int ptId;
    private String visitName;

    public List<VisitsDetailBean> getDetails() {
        return details;
    }

    public int getPtId() {
        return ptId;
    }

    public int getVisitId() {
        return visitId;
    }

    public String getVisitName() {
        return visitName;
    }

    public void setDetails(List<VisitsDetailBean> details) {
        this.details = details;
    }

    public void setPtId(int ptId) {
        this.ptId = ptId;
    }

    public void setVisitId(int visitId) {
        this.visitId = visitId;
    }

    public void setVisitName(String visitName) {
        this.visitName = visitName;
    }
}
