package com.zensavik.module.tool.organization.pickerView;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.zensavik.dia.R;
import com.zensavik.module.tool.organization.pickerView.view.BasePickerView;

import java.util.ArrayList;

/**
 * 条件选择器: 一到三列，可联动（第二列随第一列变化，第三列随前两列变化）
 */
public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private NumberPicker mOptions1;
    private NumberPicker mOptions2;
    private NumberPicker mOptions3;
    private ArrayList<T> mItems1;
    private ArrayList<ArrayList<T>> mItems2;
    private ArrayList<ArrayList<ArrayList<T>>> mItems3;
    private boolean mLinkage;
    private OnOptionsSelectListener mListener;

    public OptionsPickerView(Context context) {
        super(context, R.layout.pickerview_options);
        mOptions1 = (NumberPicker) contentView.findViewById(R.id.options1);
        mOptions2 = (NumberPicker) contentView.findViewById(R.id.options2);
        mOptions3 = (NumberPicker) contentView.findViewById(R.id.options3);
        contentView.findViewById(R.id.btnSubmit).setOnClickListener(this);
        contentView.findViewById(R.id.btnCancel).setOnClickListener(this);
        mOptions1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (mLinkage) {
                    updateSecond(newVal, 0);
                }
            }
        });
        mOptions2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (mLinkage) {
                    updateThird(mOptions1.getValue(), newVal, 0);
                }
            }
        });
    }

    public void setPicker(ArrayList<T> optionsItems) {
        setPicker(optionsItems, null, null, false);
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        setPicker(options1Items, options2Items, null, linkage);
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        mItems1 = options1Items;
        mItems2 = options2Items;
        mItems3 = options3Items;
        mLinkage = linkage;
        fill(mOptions1, mItems1, 0);
        updateSecond(0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mOptions1.setValue(option1);
        updateSecond(mOptions1.getValue(), option2);
        updateThird(mOptions1.getValue(), mOptions2.getValue(), option3);
    }

    public void setCyclic(boolean cyclic) {
        setCyclic(cyclic, cyclic, cyclic);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        mOptions1.setWrapSelectorWheel(cyclic1);
        mOptions2.setWrapSelectorWheel(cyclic2);
        mOptions3.setWrapSelectorWheel(cyclic3);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mListener = listener;
    }

    private void updateSecond(int option1, int option2) {
        ArrayList<T> items = null;
        if (mItems2 != null && !mItems2.isEmpty()) {
            items = mItems2.get(mLinkage ? option1 : 0);
        }
        fill(mOptions2, items, option2);
        updateThird(option1, mOptions2.getValue(), 0);
    }

    private void updateThird(int option1, int option2, int option3) {
        ArrayList<T> items = null;
        if (mItems3 != null && !mItems3.isEmpty()) {
            ArrayList<ArrayList<T>> second = mItems3.get(mLinkage ? option1 : 0);
            if (!second.isEmpty()) {
                items = second.get(mLinkage ? option2 : 0);
            }
        }
        fill(mOptions3, items, option3);
    }

    private void fill(NumberPicker picker, ArrayList<T> items, int value) {
        picker.setDisplayedValues(null);
        if (items == null || items.isEmpty()) {
            picker.setMinValue(0);
            picker.setMaxValue(0);
            picker.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(value);
        picker.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSubmit && mListener != null) {
            mListener.onOptionsSelect(mOptions1.getValue(), mOptions2.getValue(), mOptions3.getValue());
        }
        dismiss();
    }
}
