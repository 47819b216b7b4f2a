package com.zensavik.module.researchContact.utils;

import java.util.List;

public class ContactBean {
    private String name;
    private List<PhoneBean> phones;
    private List<EmailBean> emails;

    public ContactBean() {
    }

    public ContactBean(String name, List<PhoneBean> phones, List<EmailBean> emails) {
        this.name = name;
        this.phones = phones;
        this.emails = emails;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PhoneBean> getPhones() {
        return phones;
    }

    public void setPhones(List<PhoneBean> phones) {
        this.phones = phones;
    }

    public List<EmailBean> getEmails() {
        return emails;
    }

    public void setEmails(List<EmailBean> emails) {
        this.emails = emails;
    }
}
