/*
 * Callback receiving the tapped title-bar view and a TitleBtnType constant that identifies it.
 */
package com.lornerel.platform.yystitlelayout;

import android.view.View;

/**
 * 点击某个按钮的回调<BR>
 * 按钮类型统一定义在TitleBtnType中，可根据viewType进行判断<BR>
 *
 */
public interface OnTitleBtnClickListener {
    void onClickView(View view, @TitleBtnType int viewType);
}
