/*
 * One phone-number row on the edit screen, holding its number text, a focus flag and the id of the
 * matching phone-book row. The fragment treats -1 as "no matching row", while the no-argument and
 * number-only constructors leave that id at 0.
 */
package com.zensavik.module.researchContact.contactEdit;

public class ContactEditItemBean {

    private String mobile;//手机号码
    private boolean focus;//是否聚焦
    private int rawId;

    public ContactEditItemBean(){

    }

    public ContactEditItemBean(String mobile){
        super();
        this.mobile = mobile;
    }
    public ContactEditItemBean(int rawId,String mobile){
        super();
        this.rawId = rawId;
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public int getRawId() {
        return rawId;
    }

    public void setRawId(int rawId) {
        this.rawId = rawId;
    }
}
