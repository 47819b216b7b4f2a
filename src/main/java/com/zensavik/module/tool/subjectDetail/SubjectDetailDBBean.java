/*
 * Holds a subject-library entry's detail, filled by Gson in getDetailDB. It mirrors
 * SubjectDetailBean but adds study type and registration status, keeps recruiting_status as a
 * String, and carries organizations as string arrays rather than OrganizationBean objects.
 */
package com.zensavik.module.tool.subjectDetail;

import java.util.ArrayList;

public class SubjectDetailDBBean {
    public int subject_id;
    public String title;
    public String  study_type;
    public String reg_number;
    public String reg_status;
    public long reg_time;
    public String  organization;
    public String recruiting_status;
    public String  gender;
    public long start_time;
    public long end_time;
    public String participant_age;
    public String target_disease;
    public String study_objectives;
    public String inclusion_criteria;
    public String  exclusion_criteria;
    public String  address;
    public String  link;

    public String[] interventions;
    public String[] qutcomes;

    public ArrayList<String[]> samples;
    public ArrayList<String[]> organizations;
    public int  is_collect;
}
