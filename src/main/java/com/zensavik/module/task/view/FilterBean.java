package com.zensavik.module.task.view;

import java.io.Serializable;

public class FilterBean implements Serializable {
    private int id;
    private String name;
    private boolean check;

    public FilterBean(int id, String name, boolean check) {
        this.id = id;
        this.name = name;
        this.check = check;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
