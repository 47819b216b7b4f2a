package com.zensavik.module.friend.chat;

/**
 * Asks the chat screen to show a picture message full size; status 1 shows it.
 */
public class ChatShowPhotoEvent {

    private int status;
    private String url;

    public ChatShowPhotoEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
