/*
 * Empty marker posted on EventBus before OrganizationOtherFragment opens another screen.
 */
package com.zensavik.module.forum.organizationGroup.applyGroup;

public class KeyBoardEvent {
}
