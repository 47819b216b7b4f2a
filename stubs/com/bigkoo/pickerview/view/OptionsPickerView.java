/*
 * Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView, not served): a one-column
 * picker over a list; an item shows its IPickerViewData text, or else its toString().
 */
package com.bigkoo.pickerview.view;

import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    final NumberPicker wheel;
    private final boolean cyclic;
    private int selectOption;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        listener = options.optionsSelectListener;
        selectOption = options.option1;
        cyclic = options.cyclic1;
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= 29) {
            if (options.textColorCenter != 0) {
                wheel.setTextColor(options.textColorCenter);
            }
            if (options.textSizeContent != 0) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent, context.getResources().getDisplayMetrics()));
            }
        }
        root.addView(wheel);
    }

    public void setPicker(List<T> items) {
        int size = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(size, 1)];
        texts[0] = "";
        for (int i = 0; i < size; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setEnabled(size > 0);
        wheel.setWrapSelectorWheel(cyclic);
        setSelectOptions(selectOption);
    }

    public void setSelectOptions(int option) {
        selectOption = option;
        if (option >= wheel.getMinValue() && option <= wheel.getMaxValue()) {
            wheel.setValue(option);
        }
    }

    @Override
    void onSubmit(View clickView) {
        if (listener != null && wheel.isEnabled()) {
            listener.onOptionsSelect(wheel.getValue(), 0, 0, clickView);
        }
    }
}
