/*
 * Holds only a list of SiteBasicItemInfoBean rows in finances.
 */
package com.zensavik.dia.common.bean.site;

import java.util.List;

public class ZalriLinWrapperBean {
    public List<SiteBasicItemInfoBean> finances;
}
