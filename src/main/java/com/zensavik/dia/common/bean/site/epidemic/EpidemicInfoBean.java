/*
 * Pairs epidemic attribute info with its hospital notice list; both fields stay null until set.
 */
package com.zensavik.dia.common.bean.site.epidemic;

import com.zensavik.dia.common.bean.site.SiteBasicItemInfoBean;

import java.util.List;

public class EpidemicInfoBean {
    public SiteBasicItemInfoBean attributeInfo;
    public List<HospitalNoticeListBean> hospitalNoticeList;
}
