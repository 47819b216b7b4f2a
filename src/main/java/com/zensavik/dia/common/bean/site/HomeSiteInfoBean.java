/*
 * Holds only a list of SiteTypeEntity search parameter types.
 */
package com.zensavik.dia.common.bean.site;

import java.util.List;

public class HomeSiteInfoBean {
    public List<SiteTypeEntity> searchParamTypes;
}
