/*
 * Pairs a hot-area region list with a province list; both start null.
 */
package com.zensavik.dia.common.bean.graborder;

import java.util.List;

public class TaskRegionBean {
    public List<TaskRegionListBean> hotArea;
    public List<TaskRegionListBean> dictProvinces;

    public TaskRegionBean() {
    }
}
