package com.zensavik.module.tool.organization.pickerView;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.zensavik.dia.R;
import com.zensavik.module.tool.organization.pickerView.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器: 年月日
 */
public class TimePickerView extends BasePickerView implements View.OnClickListener {

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private DatePicker mDatePicker;
    private OnTimeSelectListener mListener;

    public TimePickerView(Context context, Type type) {
        super(context, R.layout.pickerview_time);
        mDatePicker = (DatePicker) contentView.findViewById(R.id.timepicker);
        contentView.findViewById(R.id.btnSubmit).setOnClickListener(this);
        contentView.findViewById(R.id.btnCancel).setOnClickListener(this);
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        mDatePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSubmit && mListener != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
            mListener.onTimeSelect(calendar.getTime());
        }
        dismiss();
    }
}
