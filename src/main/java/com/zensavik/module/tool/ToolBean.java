package com.zensavik.module.tool;

public class ToolBean {
    private String title;
    private int iconResId;
    private boolean isLock;

    public ToolBean(String title, int iconResId, boolean isLock) {
        this.title = title;
        this.iconResId = iconResId;
        this.isLock = isLock;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setIsLock(boolean isLock) {
        this.isLock = isLock;
    }
}
