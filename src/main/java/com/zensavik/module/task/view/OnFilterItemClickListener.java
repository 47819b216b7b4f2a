/*
 * Callback for a tap on one filter grid entry, with its position and bean.
 */
package com.zensavik.module.task.view;

import android.view.View;

public interface OnFilterItemClickListener {
    //筛选项Item点击事件
    void OnFilterItemClick(View view, int position, FilterBean item);
}
