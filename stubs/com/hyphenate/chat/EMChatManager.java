// Stand-in for the Easemob/Hyphenate IM SDK chat manager (com.hyphenate.chat.EMChatManager): keeps the logged-in
// user's conversations in memory, files sent messages into them and hands received ones to the message listeners.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class EMChatManager {

    private final EMClient client;
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();
    private final List<EMMessageListener> messageListeners = Collections.synchronizedList(new ArrayList<EMMessageListener>());

    EMChatManager(EMClient client) {
        this.client = client;
    }

    private synchronized Map<String, EMConversation> conversations() {
        String user = client.getCurrentUser();
        Map<String, EMConversation> conversations = conversationsByUser.get(user);
        if (conversations == null) {
            conversations = new Hashtable<>();
            conversationsByUser.put(user, conversations);
        }
        return conversations;
    }

    public Map<String, EMConversation> getAllConversations() {
        return conversations();
    }

    public EMConversation getConversation(String username) {
        return conversations().get(username);
    }

    public EMConversation getConversation(String username, EMConversation.EMConversationType type, boolean createIfNotExists) {
        Map<String, EMConversation> conversations = conversations();
        synchronized (conversations) {
            EMConversation conversation = conversations.get(username);
            if (conversation == null && createIfNotExists) {
                conversation = new EMConversation(username, type);
                conversations.put(username, conversation);
            }
            return conversation;
        }
    }

    public boolean deleteConversation(String username, boolean deleteMessages) {
        return conversations().remove(username) != null;
    }

    public void loadAllConversations() {
        Map<String, EMConversation> conversations = conversations();
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                conversation.unloadOlderMessages();
            }
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void sendMessage(EMMessage message) {
        if (!client.isLoggedInBefore()) {
            if (message.getMessageStatusCallback() != null) {
                message.getMessageStatusCallback().onError(EMError.USER_NOT_LOGIN, "not logged in");
            }
            return;
        }
        file(message);
        if (message.getMessageStatusCallback() != null) {
            message.getMessageStatusCallback().onSuccess();
        }
    }

    /**
     * What the IM server would push to this client: files the messages under their conversations and calls the
     * message listeners with them. Tests and runs hand incoming messages in here.
     */
    public void receiveMessages(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            message.setDirection(EMMessage.Direct.RECEIVE);
            file(message);
        }
        List<EMMessageListener> listeners;
        synchronized (messageListeners) {
            listeners = new ArrayList<>(messageListeners);
        }
        for (EMMessageListener listener : listeners) {
            listener.onMessageReceived(messages);
        }
    }

    private void file(EMMessage message) {
        EMConversation.EMConversationType type = message.getChatType() == EMMessage.ChatType.Chat
                ? EMConversation.EMConversationType.Chat
                : message.getChatType() == EMMessage.ChatType.GroupChat
                ? EMConversation.EMConversationType.GroupChat
                : EMConversation.EMConversationType.ChatRoom;
        getConversation(message.conversationId(), type, true).appendMessage(message);
    }
}
