/*
 * Reports a chosen filter: which tab, the grid position and the bean; FilterView passes -1 for
 * area.
 */
package com.zensavik.module.task.view;

import android.view.View;

public interface OnFilterResultListener {
    void OnFilterResult(View view, FilterView.FilterType type, int position, FilterBean item);
}
