/*
 * Holds one subject's full detail as Gson fills it from the "result" text of the subject/detail
 * response; field names must equal the JSON keys, since the presenter's plain GsonBuilder sets no
 * naming policy, and JSON keys with no matching field are ignored.
 */
package com.zensavik.module.tool.subjectDetail;

import java.util.ArrayList;

public class SubjectDetailBean {
    public int subject_id;
    public String title;
    public int  number;
    public String  address;
    public String  organization;
    public long start_time;
    public long end_time;
    public long reg_time;
    /**
     * An int here, while the library bean keeps this value as a String, so the two beans cannot
     * share parsing code.
     */
    public int recruiting_status;
    public String  gender;
    public String participant_age;
    public String target_disease;
    public String study_objectives;
    public String inclusion_criteria;
    public String exclusion_criteria;
    public String[] interventions;
    public String[] qutcomes;
    public ArrayList<String[]> samples;
    /**
     * Gson builds OrganizationBean objects for each list element, so each JSON element must be an
     * object with the bean's keys.
     */
    public ArrayList<OrganizationBean> organizations;
    public ArrayList<OrganizationBean> designated_organizations;
    public String reg_number;
    public String link;
    public int is_collect;
}
