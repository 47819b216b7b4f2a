package com.zensavik.module.tool.organization;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 字母索引栏: 触摸时把当前字母交给监听器，并在 mTextDialog 中显示
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private String[] mLetters = {};
    private OnTouchingLetterChangedListener mListener;
    private TextView mTextDialog;
    private int mChoose = -1;
    private Paint mPaint = new Paint();

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTextView(TextView textDialog) {
        mTextDialog = textDialog;
    }

    public void setLetter(String[] letters) {
        mLetters = letters;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    /** A letter's text size: it fits the strip's width and its share of the height. */
    public float getLetterSize() {
        if (mLetters.length == 0) {
            return 0;
        }
        return Math.min(getWidth(), getHeight() / mLetters.length) * 0.6f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLetters.length == 0) {
            return;
        }
        int width = getWidth();
        int singleHeight = getHeight() / mLetters.length;
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(getLetterSize());
        for (int i = 0; i < mLetters.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#39c6c1") : Color.parseColor("#666666"));
            float x = width / 2 - mPaint.measureText(mLetters[i]) / 2;
            float y = singleHeight * i + (singleHeight + mPaint.getTextSize()) / 2;
            canvas.drawText(mLetters[i], x, y, mPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mLetters.length == 0) {
            return false;
        }
        int c = (int) (event.getY() / getHeight() * mLetters.length);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mChoose = -1;
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.INVISIBLE);
            }
        } else if (c != mChoose && c >= 0 && c < mLetters.length) {
            mChoose = c;
            if (mListener != null) {
                mListener.onTouchingLetterChanged(mLetters[c]);
            }
            if (mTextDialog != null) {
                mTextDialog.setText(mLetters[c]);
                mTextDialog.setVisibility(View.VISIBLE);
            }
        }
        invalidate();
        return true;
    }
}
