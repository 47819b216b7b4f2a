package com.zensavik.module.task.selectCity;

import java.util.List;

public class ProvinceEntity {
    private String sign;
    private String name;
    private List<CityEntity> citys;

    public String getSign() {
        return sign;
    }

    public String getName() {
        return name;
    }

    public List<CityEntity> getCitys() {
        return citys;
    }
}
