/*
 * Plain data for one row of the project list, which can be a project, an add-organization row or
 * an organization, as chosen by dataType.
 */
package com.zensavik.module.project.projectList;

import com.zensavik.module.project.projectAdd.ProjectRuleBean;

import java.io.Serializable;
import java.util.ArrayList;

public class ProjectBean implements Cloneable, Serializable{
    public String name;
    public int project_id;
    public ArrayList<ProjectRuleBean> rules;

    public ArrayList<ProjectOrganization> organizations;

    public ProjectOrganization organization;

    //0 is project ,1 is addItem,2 is organization
    public int dataType;


    /**
     * super.clone() makes a shallow copy, so the copy shares the rules, organizations and
     * organization objects with the original.
     */
    @Override
    public ProjectBean clone() throws CloneNotSupportedException {
        return (ProjectBean)super.clone();
    }
}
