/*
 * Empty marker posted on EventBus after a join application succeeds.
 */
package com.zensavik.module.forum.organizationGroup.applyGroup;

public class ApplyGroupEvent {
}
