/*
 * Gson target for the decoded center-enrolment response. It holds the center's identity fields,
 * its parent project, and four lists of enrolled subjects grouped by period. Field names must
 * match the JSON keys, since a default Gson maps fields by name.
 */
package com.zensavik.module.home.progress.organization;

import java.util.List;

public class OrganizationGroupBean {
    public int project_organization_id;
    public String name;

    public String organization_id;
    public String project_id;
    public String number;

    public String is_active;
    public String created_at;

    public ProjectBean project;

    public static class ProjectBean {
        public int project_id;
        public String user_id;
        public String name;
        public String is_active;
        public String created_at;
    }

    /**
     * Any list absent from the JSON stays null; the adapter shows a null list as an empty group.
     */
    public List<TimerBean> today;
    public List<TimerBean> week;
    public List<TimerBean> month;
    public List<TimerBean> subjects;

}
