/*
 * Callback interface that reports a selected position as an int index.
 */
package com.zensavik.module.tool.organization.pickerView.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
