package com.zensavik.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The task tab's floating button: a tap unfolds two round buttons, 抢单 (grab an order) and 悬赏
 * (post a reward), and a second tap folds them. A tap on either item folds the menu and runs its
 * listener.
 */
public class FloatingActionMenu extends LinearLayout implements View.OnClickListener {

    private TextView mMenuButton;
    private TextView mQiandangButton;
    private TextView mXuanshangButton;
    private OnClickListener mQiandangClickListener;
    private OnClickListener mXuanshangClickListener;
    private boolean mOpened;

    public FloatingActionMenu(Context context) {
        this(context, null);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        mXuanshangButton = createButton("悬赏", Color.parseColor("#FFA830"));
        mQiandangButton = createButton("抢单", Color.parseColor("#39C6C1"));
        mMenuButton = createButton("+", Color.parseColor("#1A9BFC"));
        mXuanshangButton.setVisibility(View.GONE);
        mQiandangButton.setVisibility(View.GONE);
        addView(mXuanshangButton);
        addView(mQiandangButton);
        addView(mMenuButton);
    }

    private TextView createButton(String text, int color) {
        int size = (int) (52 * getResources().getDisplayMetrics().density);
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(color);
        button.setBackgroundDrawable(background);
        LayoutParams lp = new LayoutParams(size, size);
        lp.topMargin = size / 5;
        button.setLayoutParams(lp);
        button.setOnClickListener(this);
        return button;
    }

    public void setOnqiandangClickListener(OnClickListener listener) {
        mQiandangClickListener = listener;
    }

    public void setOnXuanshangClickListener1(OnClickListener listener) {
        mXuanshangClickListener = listener;
    }

    private void toggle(boolean open) {
        mOpened = open;
        mQiandangButton.setVisibility(open ? View.VISIBLE : View.GONE);
        mXuanshangButton.setVisibility(open ? View.VISIBLE : View.GONE);
        mMenuButton.setText(open ? "×" : "+");
    }

    @Override
    public void onClick(View v) {
        if (v == mMenuButton) {
            toggle(!mOpened);
        } else if (v == mQiandangButton) {
            toggle(false);
            if (mQiandangClickListener != null) {
                mQiandangClickListener.onClick(v);
            }
        } else if (v == mXuanshangButton) {
            toggle(false);
            if (mXuanshangClickListener != null) {
                mXuanshangClickListener.onClick(v);
            }
        }
    }
}
