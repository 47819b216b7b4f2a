package com.zensavik.module.task.perfectInfo;

public class CriteriaBean {
    private String criteria;
    private boolean isCheck;

    public CriteriaBean(String criteria) {
        this.criteria = criteria;
    }

    public String getCriteria() {
        return criteria;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
