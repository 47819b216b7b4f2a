package com.zensavik.module.friend;

import com.zensavik.module.friend.newFriend.tool.NewFriendTool;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

/**
 * Posted when unread messages or friend invitations change; the count is read when it is asked
 * for.
 */
public class FriendRedDotEvent {

    public int getUnreadCount() {
        int count = NewFriendTool.getNewFriendCount();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }
}
