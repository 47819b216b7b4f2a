package com.zensavik.module.forum.forumIndex;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pages over a fixed list of fragments. Each page keeps its view once built: the pages register
 * with EventBus when their view is made and unregister only when destroyed.
 */
public class ForumFragmentAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> mFragmentList;

    public ForumFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList) {
        super(fm);
        mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Nothing is detached, so a page coming back into range is attached as it is.
    }
}
