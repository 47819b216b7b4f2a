/*
 * Stand-in for Tencent IM (V2TIM, com.tencent.imsdk:imsdk), whose SDK needs native libraries that
 * do not load here: one message, with its sender, group and time (in seconds).
 */
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    String msgID;
    String sender;
    String nickName = "";
    String faceUrl;
    String groupID;
    long timestamp;
    boolean self;
    final V2TIMTextElem textElem;

    V2TIMMessage(V2TIMTextElem textElem) {
        this.textElem = textElem;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getGroupID() {
        return groupID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return self;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }
}
