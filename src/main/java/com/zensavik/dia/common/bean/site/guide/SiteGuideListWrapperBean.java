/*
 * Holds a count with a metadata list of guide items.
 */
package com.zensavik.dia.common.bean.site.guide;

import java.util.List;

public class SiteGuideListWrapperBean {
    public int count;
    public List<SiteGuideListBean> metadata;
}
