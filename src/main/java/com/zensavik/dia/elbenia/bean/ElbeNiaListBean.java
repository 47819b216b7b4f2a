/*
 * Holds one identity and bank account record, plus a status code, remark, protocol title, share
 * URL and status detail text, as a Serializable bean.
 */
package com.zensavik.dia.elbenia.bean;

import java.io.Serializable;

public class ElbeNiaListBean implements Serializable {

    public String idCard;
    public String bankAccountUser;
    public String bankAccountNumber;
    public String bankAccountAddress;
    public String bankAccountMobile;
    public int userId;
    public int id;
    public int status;
    public String remark;
    public String protocolTitle;
    public String shareUrl;
    public String statusDetail;
}
