// Stand-in for the Easemob/Hyphenate IM SDK client (com.hyphenate.chat.EMClient), whose served build needs native
// libraries. Log-in succeeds for any non-empty user name and password; the chat manager keeps that user's
// conversations in memory; connection listeners hear log-in and the disconnects a test or run reports.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EMClient {

    private static EMClient instance;

    private Context appContext;
    private EMOptions options = new EMOptions();
    private String currentUser;
    private EMChatManager chatManager = new EMChatManager(this);
    private EMGroupManager groupManager = new EMGroupManager();
    private final List<EMConnectionListener> connectionListeners = Collections.synchronizedList(new ArrayList<EMConnectionListener>());

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    /** A new application context (a new process, or a new test) starts with no user, conversations or listeners. */
    public synchronized void init(Context context, EMOptions options) {
        Context app = context.getApplicationContext();
        if (appContext != app) {
            appContext = app;
            currentUser = null;
            chatManager = new EMChatManager(this);
            groupManager = new EMGroupManager();
            connectionListeners.clear();
        }
        this.options = options != null ? options : new EMOptions();
    }

    public EMOptions getOptions() {
        return options;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.isEmpty()) {
            callback.onError(EMError.INVALID_USER_NAME, "username is empty");
            return;
        }
        if (password == null || password.isEmpty()) {
            callback.onError(EMError.INVALID_PASSWORD, "password is empty");
            return;
        }
        synchronized (this) {
            currentUser = username;
        }
        callback.onSuccess();
        for (EMConnectionListener listener : listeners()) {
            listener.onConnected();
        }
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        synchronized (this) {
            currentUser = null;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /**
     * What the IM server would report when the connection drops: for a log-in on another device (206) or a removed
     * account (207) the user is logged out. Tests and runs report disconnects here.
     */
    public void disconnect(int error) {
        if (error == EMError.USER_LOGIN_ANOTHER_DEVICE || error == EMError.USER_REMOVED) {
            synchronized (this) {
                currentUser = null;
            }
        }
        for (EMConnectionListener listener : listeners()) {
            listener.onDisconnected(error);
        }
    }

    private List<EMConnectionListener> listeners() {
        synchronized (connectionListeners) {
            return new ArrayList<>(connectionListeners);
        }
    }
}
