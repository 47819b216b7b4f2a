package com.zensavik.module.tool.trainDetail;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TrainTabEntity implements CustomTabEntity {
    private String title;

    public TrainTabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
