/*
 * Callback that YYSEditTextItemWithDeleteLayout calls with its text after each change.
 */
package com.lornerel.platform.yysitemlayout;

public interface OnAfterTextChangedListener {

    void afterTextChanged(String s);

}
