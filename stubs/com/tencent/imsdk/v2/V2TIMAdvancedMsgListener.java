/*
 * Stand-in for Tencent IM (V2TIM, com.tencent.imsdk:imsdk), whose SDK needs native libraries that
 * do not load here: the listener told of each new message.
 */
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
