/*
 * Holds one sub-item inside a VisitsDetailBean: its id, name and two int flags. The flags are
 * stored as ints with no range enforced here.
 */
package com.zensavik.dia.common.bean.tools.followup;

public class ItemsBean {

    private int iscustom;
    private int isselected;
    private int subItemId;
    private String subItemName;

    /**
     * Leaves subItemId at 0; callers that need an id must call setSubItemId afterwards.
     */
    public ItemsBean(int iscustom, int isselected, String subItemName) {
        this.iscustom = iscustom;
        this.isselected = isselected;
        this.subItemName = subItemName;
    }

    public int getIscustom() {
        return iscustom;
    }

    public int getIsselected() {
        return isselected;
    }

    public int getSubItemId() {
        return subItemId;
    }

    public String getSubItemName() {
        return subItemName;
    }

    public void setIscustom(int iscustom) {
        this.iscustom = iscustom;
    }

    public void setIsselected(int isselected) {
        this.isselected = isselected;
    }

    public void setSubItemId(int subItemId) {
        this.subItemId = subItemId;
    }

    public void setSubItemName(String subItemName) {
        this.subItemName = subItemName;
    }

    /**
     * Declaring the three-argument constructor removes Java's implicit no-arg one, so this
     * explicit one keeps new ItemsBean() compiling.
     */
    public ItemsBean() {
    }
}
