package com.zensavik.module.researchContact.utils;

public class EmailBean {
    private int id = -1;
    private String email;
    private int type;

    public EmailBean(String email) {
        this.email = email;
    }

    public EmailBean(int id, String email) {
        this.id = id;
        this.email = email;
    }

    public EmailBean(int id, String email, int type) {
        this.id = id;
        this.email = email;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
