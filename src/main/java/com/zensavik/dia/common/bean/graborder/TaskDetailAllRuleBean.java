/*
 * Splits task rules into follow and unFollow lists, both null until assigned.
 */
package com.zensavik.dia.common.bean.graborder;

import java.util.List;

public class TaskDetailAllRuleBean {

    public List<TaskRuleListBean> follow;
    public List<TaskRuleListBean> unFollow;

    public TaskDetailAllRuleBean() {
    }
}
