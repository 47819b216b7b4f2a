/*
 * Pairs a display name with the Fragment shown for it in a paged view; both are mutable fields set
 * by the two-argument constructor or the setters, and the empty constructor leaves them null.
 */
package com.zensavik.dia.common.bean;

import androidx.fragment.app.Fragment;

/**
 * 自定义ViewPage展示实体类
 */
public class MyViewPageEntity {
    /**
     * fragment名字
     */
    private String name;
    /**
     * 实际fragment
     */
    private Fragment fragment;

    public MyViewPageEntity() {
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getName() {
        return name;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setName(String name) {
        this.name = name;
    }

    public MyViewPageEntity(String name, Fragment fragment) {
        this.name = name;
        this.fragment = fragment;
    }
}
