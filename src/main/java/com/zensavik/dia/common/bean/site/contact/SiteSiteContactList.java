/*
 * Implements the contact contract over public fields that are filled from outside. Each getter
 * returns "" when its field is null or empty, so callers never receive null. The show-all flag is
 * the only state the object changes itself: setResponsibilityShowState sets it and
 * showAllResponsibility reads it back.
 */
package com.zensavik.dia.common.bean.site.contact;

import android.text.TextUtils;

public class SiteSiteContactList implements ISiteContact {
    public String address;
    public String email;
    public String name;
    public String responsibility;
    public String telephone;
    public String titleName;
    /**
     * Defaults to false until setResponsibilityShowState is called.
     */
    private boolean showAllResponsibility;

    @Override
    public String getAddress() {
        if (TextUtils.isEmpty(address)) {
            return "";
        }
        return address;
    }

    @Override
    public String getEmail() {
        if (TextUtils.isEmpty(email)) {
            return "";
        }
        return email;
    }

    @Override
    public String getName() {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        return name;
    }

    @Override
    public String getPhone() {
        // The phone is read from the telephone field, so getter and field names differ.
        if (TextUtils.isEmpty(telephone)) {
            return "";
        }
        return telephone;
    }

    @Override
    public String getPosition() {
        // The position is read from titleName.
        if (TextUtils.isEmpty(titleName)) {
            return "";
        }
        return titleName;
    }

    @Override
    public String getResponsibility() {
        if (TextUtils.isEmpty(responsibility)) {
            return "";
        }
        return responsibility;
    }

    @Override
    public void setResponsibilityShowState(boolean show) {
        showAllResponsibility = show;
    }

    @Override
    public boolean showAllResponsibility() {
        return showAllResponsibility;
    }
}
