package com.zensavik.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A quantity field between a minus and a plus button, kept from 1 to the maximum; every change of
 * the number is reported to the OnOrderEditCallBack.
 */
public class OrderEditTextView extends LinearLayout implements View.OnClickListener {

    private TextView mMinus;
    private TextView mPlus;
    private EditText mNumber;
    private int mMax = Integer.MAX_VALUE;
    private int mNum = 1;
    private OnOrderEditCallBack mCallBack;

    public OrderEditTextView(Context context) {
        this(context, null);
    }

    public OrderEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mMinus = new TextView(context);
        mMinus.setText("-");
        mMinus.setGravity(Gravity.CENTER);
        mMinus.setMinWidth((int) (32 * getResources().getDisplayMetrics().density));
        mNumber = new EditText(context);
        mNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        mNumber.setGravity(Gravity.CENTER);
        mNumber.setMinWidth((int) (48 * getResources().getDisplayMetrics().density));
        mNumber.setText(String.valueOf(mNum));
        mPlus = new TextView(context);
        mPlus.setText("+");
        mPlus.setGravity(Gravity.CENTER);
        mPlus.setMinWidth((int) (32 * getResources().getDisplayMetrics().density));
        addView(mMinus);
        addView(mNumber);
        addView(mPlus);
        mMinus.setOnClickListener(this);
        mPlus.setOnClickListener(this);
        mNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int num;
                try {
                    num = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    return;
                }
                int bounded = Math.max(1, Math.min(num, mMax));
                if (bounded != num) {
                    mNumber.setText(String.valueOf(bounded));
                    mNumber.setSelection(mNumber.getText().length());
                    return;
                }
                mNum = num;
                if (mCallBack != null) {
                    mCallBack.OnCallBack(mNum);
                }
            }
        });
    }

    public void setMax(int max) {
        mMax = max;
        if (mNum > max) {
            mNumber.setText(String.valueOf(Math.max(1, max)));
        }
    }

    public void setOnOrderEditCallBack(OnOrderEditCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public void onClick(View v) {
        if (v == mMinus && mNum > 1) {
            mNumber.setText(String.valueOf(mNum - 1));
        } else if (v == mPlus && mNum < mMax) {
            mNumber.setText(String.valueOf(mNum + 1));
        }
    }

    public interface OnOrderEditCallBack {
        void OnCallBack(int num);
    }
}
