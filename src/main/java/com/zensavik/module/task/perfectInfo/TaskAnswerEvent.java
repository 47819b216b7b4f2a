package com.zensavik.module.task.perfectInfo;

public class TaskAnswerEvent {
    public static final int SUCCESS = 1;
    private int status;

    public TaskAnswerEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
