package util;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * The pickers of the resume editors: a list picker and a date picker.
 */
public class PickerFactory {

    /** The fields (year, month, day, hour, minute, second) of each date picker type: 0 a whole date, 1 a year and month. */
    private static final boolean[][] TYPES = {
            {true, true, true, false, false, false},
            {true, true, false, false, false, false}
    };

    public static <T> OptionsPickerView<T> create(Context context, OnOptionsSelectListener listener) {
        return new OptionsPickerBuilder(context, listener).setCancelText("取消").setSubmitText("确定").build();
    }

    public static TimePickerView create(Context context, OnTimeSelectListener listener, int type) {
        return new TimePickerBuilder(context, listener).setType(TYPES[type]).build();
    }
}
