/*
 * Generic indexed item source: read an item by position, count the items, and find the position of
 * an item.
 */
package com.zensavik.module.tool.organization.pickerView.adapter;

public interface WheelAdapter<T> {

    T getItem(int index);

    int getItemsCount();

    int indexOf(T o);

}
