package com.lornerel.platform.yysitemlayout;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that hands only the text after each change to afterTextChanged(String).
 */
public abstract class BaseTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        afterTextChanged(s == null ? "" : s.toString());
    }

    protected abstract void afterTextChanged(String text);
}
