package com.zensavik.dia.elbenia.bean;

/**
 * Not Serializable, unlike ElbeNiaListBean, so it cannot be passed as a Serializable extra.
 */
public class ElbeNiaBaseInfoBean {

    public String idCard;
    public String bankAccountUser;
    public String bankAccountNumber;
    public String bankAccountAddress;
    public String bankAccountMobile;
    public int userId;
    public int id;
}
