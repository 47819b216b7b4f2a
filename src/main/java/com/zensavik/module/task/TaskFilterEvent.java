/*
 * Mutable event holding one FilterBean, set in the constructor and replaceable through the setter.
 */
package com.zensavik.module.task;

import com.zensavik.module.task.view.FilterBean;

public class TaskFilterEvent {
    private FilterBean filterBean;

    public TaskFilterEvent(FilterBean filterBean) {
        this.filterBean = filterBean;
    }

    public FilterBean getFilterBean() {
        return filterBean;
    }

    public void setFilterBean(FilterBean filterBean) {
        this.filterBean = filterBean;
    }
}
