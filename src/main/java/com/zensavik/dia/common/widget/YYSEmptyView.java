package com.zensavik.dia.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensavik.dia.R;

/**
 * The "no data" picture with its text below.
 */
public class YYSEmptyView extends LinearLayout {

    public YYSEmptyView(Context context) {
        this(context, null);
    }

    public YYSEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.empty_default);
        addView(imageView);
        TextView textView = new TextView(context);
        textView.setText("暂无数据");
        textView.setTextColor(0xff999999);
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        addView(textView);
    }
}
