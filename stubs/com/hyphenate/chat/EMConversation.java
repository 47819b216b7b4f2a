// Stand-in for the Easemob/Hyphenate IM SDK conversation (com.hyphenate.chat.EMConversation): every message of the
// conversation is kept (the "local DB"); the messages in memory are the newest ones from a start index on.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    public enum EMConversationType {Chat, GroupChat, ChatRoom}

    private final String conversationId;
    private final EMConversationType type;
    private final List<EMMessage> stored = new ArrayList<>();
    private int firstLoaded;
    private String extField = "";

    EMConversation(String conversationId, EMConversationType type) {
        this.conversationId = conversationId;
        this.type = type;
    }

    public String conversationId() {
        return conversationId;
    }

    public String getUserName() {
        return conversationId;
    }

    public EMConversationType getType() {
        return type;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(stored.subList(firstLoaded, stored.size()));
    }

    public synchronized int getAllMsgCount() {
        return stored.size();
    }

    public synchronized EMMessage getLastMessage() {
        return stored.isEmpty() ? null : stored.get(stored.size() - 1);
    }

    /** Loads up to pageSize stored messages older than startMsgId (the newest ones when it is null) into memory. */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = stored.size();
        if (startMsgId != null) {
            for (int i = 0; i < stored.size(); i++) {
                if (stored.get(i).getMsgId().equals(startMsgId)) {
                    end = i;
                    break;
                }
            }
        }
        int start = Math.max(0, end - pageSize);
        firstLoaded = Math.min(firstLoaded, start);
        return new ArrayList<>(stored.subList(start, end));
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : stored) {
            if (message.isUnread()) {
                count++;
            }
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : stored) {
            message.setUnread(false);
        }
    }

    public String getExtField() {
        return extField;
    }

    public void setExtField(String extField) {
        this.extField = extField;
    }

    synchronized void appendMessage(EMMessage message) {
        stored.add(message);
    }

    /** Keeps only the newest message in memory, as after the conversations are loaded at log-in. */
    synchronized void unloadOlderMessages() {
        firstLoaded = Math.max(0, stored.size() - 1);
    }
}
