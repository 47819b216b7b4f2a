/*
 * Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView, not served): a date picker
 * of spinners, showing the year, month and day that the options' type asks for.
 */
package com.bigkoo.pickerview.view;

import android.content.res.Resources;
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
        datePicker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        String[] fields = {"year", "month", "day"};
        for (int i = 0; i < fields.length; i++) {
            if (!options.type[i]) {
                datePicker.findViewById(Resources.getSystem().getIdentifier(fields[i], "id", "android")).setVisibility(View.GONE);
            }
        }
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
