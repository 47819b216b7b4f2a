/*
 * Wraps the participated-task entries with a count; taskCount 4 renders as 我的参与（4）.
 */
package com.zensavik.dia.common.bean.graborder;

import java.util.List;

public class TaskMyJoinBean {
    public int taskCount;//参与个数
    public List<MdTaskEnterListsBean> mdTaskEnterLists;
    public TaskMyJoinBean() {
    }
    public String getTaskCountStr(){
        return "我的参与（"+taskCount+"）";
    }
}
