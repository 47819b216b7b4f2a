package com.zensavik.module.friend.newFriend.tool;

import com.zensavik.module.common.Global;
import com.zensavik.module.friend.newFriend.NewFriendCacheBean;
import com.orhanobut.hawk.Hawk;

import java.util.List;

/**
 * Counts and clears the unread friend invitations of the logged-in user.
 */
public class NewFriendTool {

    public static int getNewFriendCount() {
        int count = 0;
        List<NewFriendCacheBean> list = Hawk.get("PKEY_INVITE_FRIEND_LIST", null);
        if (list != null && Global.user != null) {
            for (NewFriendCacheBean bean : list) {
                if (bean.isUnread && Global.user.user_id.equals(bean.login_user_id)) {
                    count++;
                }
            }
        }
        return count;
    }

    public static void reset() {
        List<NewFriendCacheBean> list = Hawk.get("PKEY_INVITE_FRIEND_LIST", null);
        if (list != null && Global.user != null) {
            for (NewFriendCacheBean bean : list) {
                if (Global.user.user_id.equals(bean.login_user_id)) {
                    bean.isUnread = false;
                }
            }
            Hawk.put("PKEY_INVITE_FRIEND_LIST", list);
        }
    }
}
