/*
 * Callback interface with a single method, onDismiss, which receives an untyped Object.
 */
package com.zensavik.module.tool.organization.pickerView.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
