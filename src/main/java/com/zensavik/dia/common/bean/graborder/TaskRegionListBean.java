/*
 * One row of a region picker that can also stand for other row kinds. list_type marks the kind of
 * row, and each constructor fills only the fields that kind needs, such as a GPS flag, a nested
 * hot-area list or a location button type.
 */
package com.zensavik.dia.common.bean.graborder;

import java.io.Serializable;
import java.util.List;

public class TaskRegionListBean implements Serializable {

    public int id;
    public String name;
    public String list_type;
    //GPS
    public boolean isOpenGps =false;
    //最热城市
    public List<TaskRegionListBean> hotArea;
    public boolean isSelected =false;
    //选择城市列表，城市key
    public String py;
    public int sort;
    //选择城市列表，省id
    public int nationId ;
    //选择城市列表，市id
    public int regionId ;

    //省市/口位置类型（0没有 1省市 2定位 3附近）
    public int locationBtnType ;

    public TaskRegionListBean(String list_type, boolean isOpenGps) {
        this.list_type = list_type;
        this.isOpenGps = isOpenGps;
    }
    public TaskRegionListBean(String list_type,  List<TaskRegionListBean> hotArea) {
        this.list_type = list_type;
        this.hotArea = hotArea;
    }

    public TaskRegionListBean(String name) {
        this.name = name;
    }
    public TaskRegionListBean(String list_type, String name) {
        this.list_type = list_type;
        this.name = name;
    }
    public TaskRegionListBean(String list_type, String name,int locationBtnType) {
        this.list_type = list_type;
        this.name = name;
        this.locationBtnType = locationBtnType;
    }

    public TaskRegionListBean() {
    }
}
