/*
 * Pairs a full-unlock flag with the message text for a dialog.
 */
package com.zensavik.dia.common.bean.tools;

public class ToolLockMessage {
    public boolean unlockFull;
    public String dialogMessage;
}
