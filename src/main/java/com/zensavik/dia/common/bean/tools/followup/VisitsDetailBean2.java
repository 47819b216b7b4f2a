/*
 * Same item and sub-item fields as VisitsDetailBean, but as public fields, without tempName or
 * accessors.
 */
package com.zensavik.dia.common.bean.tools.followup;

import java.util.List;

public class VisitsDetailBean2 {

    public int ptId;
    public int visitId;
    public int iscustom;
    public int isselected;
    public int itemId;
    public String itemName;
    public List<ItemsBean> subItems;
}
