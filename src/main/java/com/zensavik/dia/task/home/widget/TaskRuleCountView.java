package com.zensavik.dia.task.home.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The badge on the cart icon: how many centres are picked; hidden at none.
 */
public class TaskRuleCountView extends AppCompatTextView {

    public TaskRuleCountView(Context context) {
        super(context);
    }

    public TaskRuleCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumber(int number) {
        setText(String.valueOf(number));
        setVisibility(number > 0 ? VISIBLE : GONE);
    }
}
