/*
 * One selectable process in the share dialog; isCheck marks the chosen entry.
 */
package com.zensavik.module.home.progress.progressShareList;

import java.util.List;

public class ProcessBean {
    public String name;
    public boolean isCheck ;
    public String project_process_id;
    public List<String> project_organization_id;
}
