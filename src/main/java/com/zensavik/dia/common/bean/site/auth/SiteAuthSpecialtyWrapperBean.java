/*
 * Response wrapper for the specialty certification list. The sample's authSpecId has no matching
 * field in SiteAuthSpecialtyListBean.
 */
package com.zensavik.dia.common.bean.site.auth;

import java.util.List;

public class SiteAuthSpecialtyWrapperBean {


    /**
     * authSpecialtyList : [{"authSpecId":1,"professionalName":"骨科专业","authSpecTime":"xxxx"}]
     */

    public List<SiteAuthSpecialtyListBean> authSpecialtyList;


}
