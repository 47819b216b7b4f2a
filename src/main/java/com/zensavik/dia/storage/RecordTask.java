package com.zensavik.dia.storage;

import com.zensavik.dia.common.bean.graborder.TaskRuleListBean;

import java.util.List;

/**
 * The task rules a user has picked for one rule detail, kept until the sign-up is sent.
 */
public class RecordTask {

    private Long id;
    private int userId;
    private String ruleId;
    private List<TaskRuleListBean> taskIds;

    public RecordTask() {
    }

    public RecordTask(Long id, int userId, String ruleId, List<TaskRuleListBean> taskIds) {
        this.id = id;
        this.userId = userId;
        this.ruleId = ruleId;
        this.taskIds = taskIds;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public List<TaskRuleListBean> getTaskIds() {
        return taskIds;
    }

    public void setTaskIds(List<TaskRuleListBean> taskIds) {
        this.taskIds = taskIds;
    }
}
