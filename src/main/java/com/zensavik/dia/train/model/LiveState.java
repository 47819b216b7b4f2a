/*
 * Live session states, each with an int state and a display text. getLiveStateByState maps ints to
 * constants, and getLiveStateDesc gives a status line for some of them.
 */
package com.zensavik.dia.train.model;

public enum LiveState {

    NORMAL(0, "预约报名"),
    LIVING(1, "直播中"),
    PAUSE(2, "讲师暂时离开"),
    STOP(3, "直播停播"),
    END(4, "直播已结束"),
    PREPARATION(5, "讲师正在准备");

    public int state;
    public String desc;

    LiveState(int state, String desc) {
        this.state = state;
        this.desc = desc;
    }

    /**
     * Compares against each constant's state field: 1 to 5 map to their constants, and 0 or any
     * unknown value gives NORMAL.
     */
    public static LiveState getLiveStateByState(int state) {
        if (state == LIVING.state) {
            return LIVING;
        } else if (state == PAUSE.state) {
            return PAUSE;
        } else if (state == STOP.state) {
            return STOP;
        } else if (state == END.state) {
            return END;
        } else if (state == PREPARATION.state) {
            return PREPARATION;
        }
        return NORMAL;
    }

    /**
     * Null gives "". Only PREPARATION, END, PAUSE and STOP return their desc; NORMAL and LIVING
     * fall through to "".
     */
    public static String getLiveStateDesc(LiveState state) {
        if (state == null) {
            return "";
        }
        switch (state) {
            case PREPARATION:
                return PREPARATION.desc;
            case END:
                return END.desc;
            case PAUSE:
                return PAUSE.desc;
            case STOP:
                return STOP.desc;
        }
        return "";
    }
}
