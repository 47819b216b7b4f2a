/*
 * Holds one int status, compared against SUCCESS (1) or FAILURE (0); the no-argument constructor
 * leaves 0.
 */
package com.zensavik.module.project;

public class SubjectListReloadEvent {
    public static int SUCCESS = 1;
    public static int FAILURE = 0;

    public int status;

    public SubjectListReloadEvent() {

    }

    public SubjectListReloadEvent(int status) {
        this.status = status;
    }
}
