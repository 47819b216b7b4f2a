/*
 * Holds the organization index: a list of groups that starts empty, plus an update log.
 */
package com.zensavik.module.forum;

import com.zensavik.module.forum.organizationGroup.OrganizationIndexGroupBean;
import com.zensavik.module.forum.organizationGroup.OrganizationLogBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrganizationIndexBean implements Serializable {
    public List<OrganizationIndexGroupBean> groups = new ArrayList<>();
    public OrganizationLogBean update_log;

}
