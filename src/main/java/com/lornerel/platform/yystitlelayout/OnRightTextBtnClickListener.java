/*
 * Callback run when the right-text title bar's text button is tapped.
 */
package com.lornerel.platform.yystitlelayout;

import android.view.View;

/**
 * 右方文字按钮点击监听
 *
 */
public interface OnRightTextBtnClickListener {
    void onRightTextBtnClick(View view);
}
