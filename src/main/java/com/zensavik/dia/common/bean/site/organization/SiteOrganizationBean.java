/*
 * Holds one organization page's data as public fields: a list of basic attribute items plus
 * wrapper objects for contacts, archive files and guides, with no logic of its own.
 */
package com.zensavik.dia.common.bean.site.organization;

import com.zensavik.dia.common.bean.site.SiteBasicItemInfoBean;
import com.zensavik.dia.common.bean.site.contact.SiteSiteContactList;
import com.zensavik.dia.common.bean.site.file.SiteFileListWrapperBean;
import com.zensavik.dia.common.bean.site.guide.SiteGuideListWrapperBean;

import java.util.List;

public class SiteOrganizationBean {
    public List<SiteBasicItemInfoBean> attributeInfos;
    public SiteSiteContactList contacts;//联系人曾
    public SiteFileListWrapperBean file; //档案资料
    public SiteGuideListWrapperBean guides; //指南
}
