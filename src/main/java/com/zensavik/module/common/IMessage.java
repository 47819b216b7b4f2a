/*
 * Pairs an integer code with a message string for the success callbacks.
 */
package com.zensavik.module.common;

public class IMessage {
    public int code = 0;
    public String message = "";
}
