/*
 * Empty marker event posted after a remark name is saved.
 */
package com.zensavik.module.friend.chatRemarkName;

public class RemarkEvent {
}
