/*
 * Serializable province with id, name and its CitiesBean list; the three-argument constructor
 * stores the given list reference as is.
 */
package com.zensavik.dia.common.bean.site;

import java.io.Serializable;
import java.util.List;

public class ProvinceListBean implements Serializable {
    public int id;
    public String name;
    public List<CitiesBean> cities;
    public ProvinceListBean(int id, String name, List<CitiesBean> cities) {
        this.id = id;
        this.name = name;
        this.cities = cities;
    }

    public ProvinceListBean() {
    }
}
