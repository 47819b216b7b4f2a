/*
 * Callback that YYSTextItemWithDeleteLayout calls when its text becomes empty.
 */
package com.lornerel.platform.yysitemlayout;

public interface OnTextClearListener {

    void onTextClear();

}
