/*
 * Holds one int status against SUCCESS (1) or FAILURE (0); the no-argument constructor leaves 0.
 */
package com.zensavik.module.project;

public class SubjectReloadEvent {
    public static int SUCCESS = 1;
    public static int FAILURE = 0;

    public int status;

    public SubjectReloadEvent() {

    }

    public SubjectReloadEvent(int status) {
        this.status = status;
    }
}
