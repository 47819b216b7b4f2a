/*
 * Data for one organization inside a project, shown as an organization row in the project list.
 */
package com.zensavik.module.project.projectList;

import com.zensavik.module.project.projectOrganizationDetail.ProjectOrganizationSubject;

import java.util.ArrayList;

public class ProjectOrganization {
    public int project_organization_id;
    public String number;
    public String name;
    public ArrayList<ProjectOrganizationSubject> subjects;
}
