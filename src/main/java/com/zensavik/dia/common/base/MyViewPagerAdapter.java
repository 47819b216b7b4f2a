package com.zensavik.dia.common.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zensavik.dia.common.bean.MyViewPageEntity;

import java.util.List;

public class MyViewPagerAdapter extends FragmentPagerAdapter {

    private final List<MyViewPageEntity> pages;

    public MyViewPagerAdapter(FragmentManager fm, List<MyViewPageEntity> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getName();
    }
}
