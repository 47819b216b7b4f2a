package com.zensavik.dia.common.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Lays its children out in rows, wrapping to a new row when one is full.
 */
public class FlowLayout extends com.zensavik.view.flowLayout.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
