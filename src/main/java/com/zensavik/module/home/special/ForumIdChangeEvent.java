/*
 * Wraps a forum id as an event object, fixed at construction.
 */
package com.zensavik.module.home.special;

public class ForumIdChangeEvent {
    public int mForumId;
    public ForumIdChangeEvent(int forumId) {
        mForumId = forumId;
    }
}
