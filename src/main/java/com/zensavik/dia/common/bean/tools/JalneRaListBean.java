/*
 * Serializable job list row with summary text fields, a category code and description, and routing
 * detail for opening the entry.
 */
package com.zensavik.dia.common.bean.tools;

import com.zensavik.dia.common.bean.site.RoutingBean;

import java.io.Serializable;

public class JalneRaListBean implements Serializable {

    public int id;
    public String salaryInfo;
    public String locationText;
    public String jobName;
    public String jobStatus;
    public String companyName;
    public String jobCategoryDesc;
    public int jobCategory;
    public String companyBenefits;
    public RoutingBean routingDetail;

}
