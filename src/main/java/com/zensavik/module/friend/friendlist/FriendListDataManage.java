/*
 * Process-wide holder for the last loaded friend list, filled by the friend list fragment after
 * each successful load. The list is created lazily, so getData returns null until clearData or
 * fillData has run once.
 */
package com.zensavik.module.friend.friendlist;

import java.util.ArrayList;
import java.util.List;

public class FriendListDataManage {
    private static FriendListDataManage instance;
    private List<FriendListBean> mBeans;

    public static FriendListDataManage getInstance() {
        if (instance == null) {
            instance = new FriendListDataManage();
        }
        return instance;
    }

    public void clearData() {
        if (mBeans == null) {
            mBeans = new ArrayList<FriendListBean>();
        }
        mBeans.clear();
    }

    public void fillData(List<FriendListBean> data) {
        if (mBeans == null) {
            mBeans = new ArrayList<FriendListBean>();
        }
        mBeans.addAll(data);
    }

    public List<FriendListBean> getData() {
        return mBeans;
    }

}
