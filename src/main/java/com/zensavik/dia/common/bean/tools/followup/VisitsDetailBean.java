/*
 * Holds one item of a visit, with an id, a name, two int flags and a list of ItemsBean sub-items.
 * It also carries ptId, visitId and tempName, which only their own setters fill. It sits below
 * VisitsBean in the FollowUpTemplateDetailBean tree.
 */
package com.zensavik.dia.common.bean.tools.followup;

import java.util.List;

public class VisitsDetailBean {

    private int iscustom;
    private int isselected;
    private int itemId;
    private String itemName;
    private List<ItemsBean> subItems;

    public int getIscustom() {
        return iscustom;
    }

    public int getIsselected() {
        return isselected;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public List<ItemsBean> getSubItems() {
        return subItems;
    }

    public void setIscustom(int iscustom) {
        this.iscustom = iscustom;
    }

    public void setIsselected(int isselected) {
        this.isselected = isselected;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setSubItems(List<ItemsBean> subItems) {
        this.subItems = subItems;
    }

    /**
     * ptId and visitId repeat fields of VisitsBean; neither constructor sets them, so they stay 0
     * until their setters run.
     */
    private int ptId;
    private int visitId;

    public int getPtId() {
        return ptId;
    }

    public void setPtId(int ptId) {
        this.ptId = ptId;
    }

    public int getVisitId() {
        return visitId;
    }

    public void setVisitId(int visitId) {
        this.visitId = visitId;
    }

    /**
     * Starts as an empty string, not null, so getTempName returns "" until set; setTempName(null)
     * can still make it null.
     */
    private String tempName="";

    public String getTempName() {
        return tempName;
    }

    public void setTempName(String tempName) {
        this.tempName = tempName;
    }

    /**
     * Stores the subItems list reference as given, so later changes to that list are visible
     * through getSubItems.
     */
    public VisitsDetailBean(int iscustom, int isselected, int itemId, String itemName, List<ItemsBean> subItems) {
        this.iscustom = iscustom;
        this.isselected = isselected;
        this.itemId = itemId;
        this.itemName = itemName;
        this.subItems = subItems;
    }

    public VisitsDetailBean() {
    }
}
