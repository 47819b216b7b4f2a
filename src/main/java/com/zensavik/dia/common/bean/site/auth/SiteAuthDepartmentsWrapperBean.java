/*
 * Response wrapper holding the certified department list.
 */
package com.zensavik.dia.common.bean.site.auth;

import java.util.List;

public class SiteAuthDepartmentsWrapperBean {

    public List<SiteAuthDepartmentsListBean> hospitalDepartments;
}
