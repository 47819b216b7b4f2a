package com.zensavik.dia.common.config;

public class MessageEvent<T> {

    private final String tag;
    private T data;

    public MessageEvent(String tag) {
        this.tag = tag;
    }

    public MessageEvent(String tag, T data) {
        this.tag = tag;
        this.data = data;
    }

    public String getTag() {
        return tag;
    }

    public T getData() {
        return data;
    }
}
