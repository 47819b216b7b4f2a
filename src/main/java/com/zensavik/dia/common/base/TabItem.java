package com.zensavik.dia.common.base;

import androidx.fragment.app.Fragment;

/**
 * One page of a tabbed pager: its title, optional code and fragment.
 */
public class TabItem {

    private final String title;
    private String code;
    private final Fragment fragment;

    public TabItem(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public TabItem(String title, String code, Fragment fragment) {
        this.title = title;
        this.code = code;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
