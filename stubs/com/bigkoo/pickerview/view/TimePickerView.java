/*
 * Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView, not served): a date picker.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private final OnTimeSelectListener listener;
    private final DatePicker datePicker;

    public TimePickerView(PickerOptions options) {
        super(options);
        listener = options.timeSelectListener;
        datePicker = new DatePicker(context);
        root.addView(datePicker);
    }

    public void setDate(Calendar date) {
        if (date != null) {
            datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        }
    }

    @Override
    void onSubmit(View clickView) {
        if (listener != null) {
            Calendar date = Calendar.getInstance();
            date.clear();
            date.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            listener.onTimeSelect(date.getTime(), clickView);
        }
    }
}
