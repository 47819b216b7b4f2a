/*
 * Stand-in for Tencent IM (V2TIM, com.tencent.imsdk:imsdk), whose SDK needs native libraries that
 * do not load here: the text of a text message.
 */
package com.tencent.imsdk.v2;

public class V2TIMTextElem {
    private final String text;

    V2TIMTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
