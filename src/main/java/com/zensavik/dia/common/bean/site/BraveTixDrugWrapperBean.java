/*
 * Public-field holder with no logic: a list of label-value rows, one separate row and a contact
 * list.
 */
package com.zensavik.dia.common.bean.site;

import com.zensavik.dia.common.bean.site.contact.SiteSiteContactList;

import java.util.List;

public class BraveTixDrugWrapperBean {
    public List<SiteBasicItemInfoBean> baseInfoList;
    public SiteBasicItemInfoBean introductionPhase1;
    public SiteSiteContactList contacts;
}
