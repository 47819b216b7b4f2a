/*
 * City entry with public fields that can nest other entries in history and userLocation;
 * getHistoryShowName shows provinceName when id is 0, else name.
 */
package com.zensavik.dia.common.bean.site;

import java.io.Serializable;
import java.util.List;

public class CitiesBean implements Serializable {
    public String aliasName;
    public String cityName;
    public int id = 0;
    public List<CitiesBean> history;
    public boolean isSelected = false;

    public String getHistoryShowName() {
        return id == 0 ? provinceName : name;
    }

    public int provinceId;
    public String provinceName;
    public String py;
    public int sort;

    public CitiesBean userLocation;
    public CitiesBean() {
    }

    /**
     * Sets all three names to one string and leaves id at 0, so getHistoryShowName returns that
     * same string.
     */
    public CitiesBean(String name) {
        this.name = name;
        cityName = name;
        provinceName = name;
    }

    public int cityId;
    public String name;
    public boolean commonUser;
}
