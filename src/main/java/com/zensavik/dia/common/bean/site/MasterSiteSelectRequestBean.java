/*
 * Pairs a needResetSit flag with a SiteListBean; both fields are Serializable, so the pair
 * serializes as one object.
 */
package com.zensavik.dia.common.bean.site;

import java.io.Serializable;

public class MasterSiteSelectRequestBean implements Serializable {
    public boolean needResetSit;
    public SiteListBean siteListBean;

    public MasterSiteSelectRequestBean(boolean needResetSit, SiteListBean siteListBean) {
        this.needResetSit = needResetSit;
        this.siteListBean = siteListBean;
    }
}
