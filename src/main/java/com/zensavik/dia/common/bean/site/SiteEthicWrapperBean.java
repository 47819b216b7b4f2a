/*
 * Public-field holder, with no logic, for ethics data: a meeting row with per-month meeting dates,
 * base, rule and cost rows, contacts, guides and files.
 */
package com.zensavik.dia.common.bean.site;

import com.zensavik.dia.common.bean.site.contact.SiteSiteContactList;
import com.zensavik.dia.common.bean.site.file.SiteFileListWrapperBean;
import com.zensavik.dia.common.bean.site.guide.SiteGuideListWrapperBean;

import java.util.List;

public class SiteEthicWrapperBean {

    public SiteBasicItemInfoBean meeting;
    public List<SiteEthicalDate> meetingDateList;
    public List<SiteBasicItemInfoBean> ethicBase;
    public SiteSiteContactList contacts;
    public List<SiteBasicItemInfoBean> ethicRules;
    public List<SiteBasicItemInfoBean> ethicCosts;
    public SiteGuideListWrapperBean ethicGuides;
    public SiteFileListWrapperBean file;

}
