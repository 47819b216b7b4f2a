package com.zensavik.module.friend.message;

/**
 * Posted after a message is sent, so the conversation list reloads.
 */
public class ConversationEvent {
}
