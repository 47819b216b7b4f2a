/*
 * Public-field holder with no logic: rule rows, a contact list and a file list wrapper.
 */
package com.zensavik.dia.common.bean.site;

import com.zensavik.dia.common.bean.site.contact.SiteSiteContactList;
import com.zensavik.dia.common.bean.site.file.SiteFileListWrapperBean;

import java.util.List;

public class SiteGeneticWrapperBean {
    public List<SiteBasicItemInfoBean> inheritanceOfficeRules;
    public SiteSiteContactList contacts;
    public SiteFileListWrapperBean file;


}
