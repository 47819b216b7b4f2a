/*
 * Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView, not served): an item that
 * gives the text a picker shows for it.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
