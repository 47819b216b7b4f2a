/*
 * Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView, not served): told of the
 * option confirmed, with the view the picker was shown for.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
