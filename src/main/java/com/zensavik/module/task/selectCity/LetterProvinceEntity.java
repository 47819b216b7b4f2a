package com.zensavik.module.task.selectCity;

import java.util.List;

public class LetterProvinceEntity {
    private String sign;
    private List<ProvinceEntity> list;

    public String getSign() {
        return sign;
    }

    public List<ProvinceEntity> getList() {
        return list;
    }
}
