/*
 * Serializable bundle of site-search filters and paging values, held as public fields. It covers
 * numeric province and city codes, a district and free-text key, several string flag fields,
 * trial, hospital, department and doctor criteria, and a list of professional ids.
 */
package com.zensavik.dia.site.search.entity;

import java.io.Serializable;
import java.util.List;

public class SearchRequestEntity implements Serializable {

    public int province;
    public int city;
    public String district;
    public String searchKey;
    public String recordFlag;
    public String ctiRecordFlag;
    public String ctiFlag;
    public String phase1Flag;
    public String deviceFlag;
    public String trialStages;
    public String economicType;
    public String departmentId;
    public String trialStatus;
    public String hospitalName;
    public String level;
    public String ispi;
    public String begoodat;
    public String doctorName;
    public int pageSize;
    public int pages;

    public List<Integer> professionalIds;
}
