/*
 * Stand-in for Tencent IM (V2TIM, com.tencent.imsdk:imsdk), whose SDK needs native libraries that
 * do not load here: the IM client. It logs a user in, keeps the groups joined, their
 * members and their messages in memory and answers every callback on the main thread.
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMManager {

    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NOT_GROUP_MEMBER = 10007;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    static final class Group {
        final LinkedHashMap<String, V2TIMGroupMemberFullInfo> members = new LinkedHashMap<>();
        final List<V2TIMMessage> messages = new ArrayList<>();
    }

    final Map<String, Group> groups = new HashMap<>();
    private final V2TIMMessageManager messageManager = new V2TIMMessageManager(this);
    private final V2TIMGroupManager groupManager = new V2TIMGroupManager(this);
    private Context context;
    private String loginUser;
    private long nextMsgId;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return INSTANCE.messageManager;
    }

    public static V2TIMGroupManager getGroupManager() {
        return INSTANCE.groupManager;
    }

    public synchronized boolean initSDK(Context context, int sdkAppID) {
        if (context == null) {
            return false;
        }
        this.context = context.getApplicationContext();
        return true;
    }

    public synchronized void login(String userID, String userSig, V2TIMCallback callback) {
        if (context == null) {
            fail(callback, ERR_SDK_NOT_INITIALIZED, "sdk not init");
        } else if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
        } else {
            loginUser = userID;
            succeed(callback);
        }
    }

    public synchronized void logout(V2TIMCallback callback) {
        loginUser = null;
        succeed(callback);
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public synchronized int getLoginStatus() {
        return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    public synchronized void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (loginUser == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (TextUtils.isEmpty(groupID)) {
            fail(callback, ERR_INVALID_PARAMETERS, "groupID is empty");
            return;
        }
        addMember(group(groupID), loginUser);
        succeed(callback);
    }

    public synchronized void quitGroup(String groupID, V2TIMCallback callback) {
        Group group = groups.get(groupID);
        if (loginUser == null || group == null || group.members.remove(loginUser) == null) {
            fail(callback, ERR_NOT_GROUP_MEMBER, "not a member of the group");
            return;
        }
        succeed(callback);
    }

    /**
     * What the IM server pushes when another member writes in a group: the message is kept in the
     * group's history and, when the logged-in user is a member, handed to the message listeners.
     */
    public void receiveGroupTextMessage(String groupID, String sender, String nickName, String text) {
        V2TIMMessage msg;
        synchronized (this) {
            msg = newMessage(text, sender);
            msg.nickName = nickName;
            Group group = group(groupID);
            addMember(group, sender);
            store(group, groupID, msg);
            if (loginUser == null || !group.members.containsKey(loginUser)) {
                return;
            }
        }
        messageManager.notifyNewMessage(msg);
    }

    Group group(String groupID) {
        Group group = groups.get(groupID);
        if (group == null) {
            group = new Group();
            groups.put(groupID, group);
        }
        return group;
    }

    private static void addMember(Group group, String userID) {
        if (!group.members.containsKey(userID)) {
            V2TIMGroupMemberFullInfo info = new V2TIMGroupMemberFullInfo();
            info.setUserID(userID);
            group.members.put(userID, info);
        }
    }

    synchronized V2TIMMessage newMessage(String text, String sender) {
        V2TIMMessage msg = new V2TIMMessage(new V2TIMTextElem(text));
        msg.msgID = String.valueOf(++nextMsgId);
        msg.sender = sender;
        msg.self = sender != null && sender.equals(loginUser);
        return msg;
    }

    static void store(Group group, String groupID, V2TIMMessage msg) {
        msg.groupID = groupID;
        msg.timestamp = System.currentTimeMillis() / 1000;
        group.messages.add(msg);
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void succeed(final V2TIMCallback callback) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    static void fail(final V2TIMCallback callback, final int code, final String desc) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(code, desc);
                }
            });
        }
    }

    static <T> void succeed(final V2TIMValueCallback<T> callback, final T value) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(value);
                }
            });
        }
    }

    static void fail(final V2TIMValueCallback<?> callback, final int code, final String desc) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(code, desc);
                }
            });
        }
    }
}
