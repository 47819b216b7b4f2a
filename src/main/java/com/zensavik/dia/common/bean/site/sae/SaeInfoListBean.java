/*
 * Holds one branch's contact and location fields, plus an isOpenDetail flag that starts false.
 */
package com.zensavik.dia.common.bean.site.sae;

public class SaeInfoListBean {
    public int provinceId;
    public String fax;
    public String branch;
    public String remarks;
    public int zipcode;
    public String address;
    public String email;
    public int saeId;
    public String tel;

    public boolean isOpenDetail = false;
}
