/*
 * Holds one subject entry at a research center, with its ids, number, name, baseline and list of
 * visit rules.
 */
package com.zensavik.module.project.projectOrganizationDetail;

import com.zensavik.module.project.subject.VisitRuleBean;

import java.util.ArrayList;

public class ProjectOrganizationSubject {
    public int subject_id;
    public String number;
    public String name;
    public String subject_share_id;
    public String baseline;
    public ArrayList<VisitRuleBean> visit_rules;
}
