/*
 * Carries one visit rule's schedule, record and status; it is Serializable so it can travel
 * through an intent Bundle.
 */
package com.zensavik.module.project.subject;

import java.io.Serializable;

public class VisitRuleBean implements Serializable {
    public int rule_id;
    public int subject_record_id;
    public int status;
    public String number;
    public String advance_visit_time;
    public String visit_time;
    public String delay_visit_time;
    public String visit_time_record;
}
