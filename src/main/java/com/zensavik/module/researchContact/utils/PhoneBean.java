package com.zensavik.module.researchContact.utils;

public class PhoneBean {
    private int id = -1;
    private String number;
    private int type;

    public PhoneBean(String number) {
        this.number = number;
    }

    public PhoneBean(int id, String number, int type) {
        this.id = id;
        this.number = number;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }
}
