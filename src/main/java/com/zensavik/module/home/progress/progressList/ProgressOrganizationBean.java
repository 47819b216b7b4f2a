/*
 * Gson-mapped organization of a project; rows with dataType 1 carry one, and its
 * project_organization_id feeds the share requests.
 */
package com.zensavik.module.home.progress.progressList;

public class ProgressOrganizationBean {

    public String name;
    public String is_process_active;
    public String project_id;
    public String organization_id;
    public String number;
    public String created_at;
    public String is_active;
    public int subject_count;
    public int project_organization_id;
}
