/*
 * One row of the grouped contact list: a header when dataType is 0, otherwise a wrapper for
 * contactBean.
 */
package com.zensavik.module.researchContact.contactList;

import java.util.List;

public class ResearchContactListBean implements Cloneable {
    public int dataType;
    public String organization;
    public List<ResearchContactBean> list;
    public boolean isSelect = false;

    public ResearchContactBean contactBean;

    @Override
    public ResearchContactListBean clone() throws CloneNotSupportedException {
        return (ResearchContactListBean) super.clone();
    }
}
