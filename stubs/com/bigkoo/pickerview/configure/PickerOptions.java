/*
 * Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView, not served): the settings a
 * builder collects for a picker (colours as ARGB, sizes in sp; 0 keeps the default;
 * type: the date fields shown, year to second).
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public String textContentCancel;
    public String textContentConfirm;
    public int textColorCancel;
    public int textColorConfirm;
    public int textSizeSubmitCancel;
    public int bgColorTitle;
    public int bgColorWheel;
    public int textColorCenter;
    public int textColorOut;
    public int textSizeContent;
    public int option1;
    public boolean cyclic1;
    public boolean[] type = {true, true, true, false, false, false};
}
