/*
 * Serializable record of a share's type, project id, name and organization ids; the id list starts
 * empty rather than null.
 */
package com.zensavik.module.home.progress.progressShareList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProgressShareBean implements Serializable {
    public String type;
    public String project_id;
    public String name;
    public List<String> project_organization_id = new ArrayList<String>();
}
