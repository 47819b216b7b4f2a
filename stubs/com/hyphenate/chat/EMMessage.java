// Stand-in for the Easemob/Hyphenate IM SDK message (com.hyphenate.chat.EMMessage): a plain in-memory message
// with a body, string/JSON attributes, a chat type, a direction and a send-status callback.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {

    public enum Type {TXT}

    public enum ChatType {Chat, GroupChat, ChatRoom}

    public enum Direct {SEND, RECEIVE}

    private static final AtomicLong sNextId = new AtomicLong(System.currentTimeMillis());

    private final Type type;
    private Direct direct;
    private ChatType chatType = ChatType.Chat;
    private String msgId = String.valueOf(sNextId.incrementAndGet());
    private String from;
    private String to;
    private long msgTime = System.currentTimeMillis();
    private boolean unread;
    private EMMessageBody body;
    private EMCallBack messageStatusCallback;
    private final Map<String, Object> attributes = new HashMap<>();

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = createSendMessage(Type.TXT);
        message.addBody(new EMTextMessageBody(content));
        message.setTo(username);
        return message;
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.SEND);
        message.setFrom(EMClient.getInstance().getCurrentUser());
        return message;
    }

    public static EMMessage createReceiveMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.RECEIVE);
        message.setTo(EMClient.getInstance().getCurrentUser());
        message.unread = true;
        return message;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public void setDirection(Direct direct) {
        this.direct = direct;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.messageStatusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return messageStatusCallback;
    }

    /** The id the message is filed under: the peer of a one-to-one chat, the group of a group chat. */
    String conversationId() {
        if (chatType != ChatType.Chat || direct == Direct.SEND) {
            return to;
        }
        return from;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, int value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, JSONObject value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key) throws HyphenateException {
        Object value = attribute(key);
        if (value instanceof JSONObject) {
            throw new HyphenateException(EMError.MESSAGE_INVALID, "attribute " + key + " is not a string");
        }
        return String.valueOf(value);
    }

    public JSONObject getJSONObjectAttribute(String key) throws HyphenateException {
        Object value = attribute(key);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        try {
            return new JSONObject(String.valueOf(value));
        } catch (JSONException e) {
            throw new HyphenateException(EMError.MESSAGE_INVALID, "attribute " + key + " is not a JSON object");
        }
    }

    private Object attribute(String key) throws HyphenateException {
        if (!attributes.containsKey(key)) {
            throw new HyphenateException(EMError.MESSAGE_INVALID, "attribute " + key + " not found");
        }
        Object value = attributes.get(key);
        if (value == null) {
            throw new HyphenateException(EMError.MESSAGE_INVALID, "attribute " + key + " is null");
        }
        return value;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + " body:" + body + "}";
    }
}
