/*
 * Stand-in for Tencent IM (V2TIM, com.tencent.imsdk:imsdk), whose SDK needs native libraries that
 * do not load here: creates, sends and lists the messages of groups and tells the
 * message listeners of new ones.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {

    private final V2TIMManager manager;
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return manager.newMessage(text, manager.getLoginUser());
    }

    /** Sends to the group groupID (receiver, priority and onlineUserOnly are for one-to-one chat and push). */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMSendCallback<V2TIMMessage> callback) {
        synchronized (manager) {
            String user = manager.getLoginUser();
            if (user == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return null;
            }
            V2TIMManager.Group group = manager.groups.get(groupID);
            if (message == null || group == null || !group.members.containsKey(user)) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_GROUP_MEMBER, "not a member of the group");
                return null;
            }
            message.sender = user;
            message.self = true;
            V2TIMManager.store(group, groupID, message);
        }
        V2TIMManager.succeed(callback, message);
        return message.msgID;
    }

    /** Up to count messages of the group older than lastMsg (the newest when null), newest first. */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> result = new ArrayList<>();
        synchronized (manager) {
            V2TIMManager.Group group = manager.groups.get(groupID);
            if (manager.getLoginUser() == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (group != null) {
                int end = lastMsg == null ? group.messages.size() : group.messages.indexOf(lastMsg);
                for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                    result.add(group.messages.get(i));
                }
            }
        }
        V2TIMManager.succeed(callback, result);
    }

    void notifyNewMessage(final V2TIMMessage msg) {
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMAdvancedMsgListener listener : listeners) {
                    listener.onRecvNewMessage(msg);
                }
            }
        });
    }
}
