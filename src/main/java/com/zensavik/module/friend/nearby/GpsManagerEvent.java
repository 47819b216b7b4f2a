/*
 * Event carrying an int GPS status; CLOSE (0) and OPEN (1) are the named values.
 */
package com.zensavik.module.friend.nearby;

public class GpsManagerEvent {
    public static final int CLOSE = 0x00;
    public static final int OPEN = 0x01;
    private int status;

    public GpsManagerEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
