/*
 * Holds a chosen location: province id and name, coordinates as doubles, and the search keyword
 * when the place came from a search; strings default to empty and coordinates to 0.
 */
package com.zensavik.dia.common.bean;

import java.io.Serializable;

public class TaskLocationSuccessBean implements Serializable {

    public int provinceId;
    public String provinceName = "";
    public double longitude;
    public double latitude;
    /**
     * 如果是搜索选择的位置，记录搜索关键词
     */
    public String searchKey = "";

    public TaskLocationSuccessBean(int provinceId, String provinceName) {
        this.provinceName = provinceName;
        this.provinceId = provinceId;
    }

    public TaskLocationSuccessBean() {
    }
}
