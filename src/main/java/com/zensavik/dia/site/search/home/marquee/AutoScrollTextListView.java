/*
 * Draws one line of text from a list and scrolls it right to left across the view, then moves on
 * to the next item in a loop. A ValueAnimator drives scrollX and forces redraws. When an animation
 * ends, the index advances and wraps, and startScroll runs again, which waits 500 ms before the
 * next pass. Text is drawn only while mScrolling is true, and that flag is set only once the
 * delayed start actually runs.
 */
package com.zensavik.dia.site.search.home.marquee;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.List;

import com.zensavik.dia.common.bean.site.IScrollText;

public class AutoScrollTextListView extends View {
    private String TAG = "tck6666";
    /**
     * Shared by every pass; its value range and duration are reset before each start.
     */
    private ValueAnimator mAnimator = new ValueAnimator();
    /**
     * Left edge of the text in view pixels; it runs from the view's width down to minus the text
     * width.
     */
    private int scrollX;//滚动的X轴坐标
    private int currentIndex = 0;//当前滚动文字的下坐标
    private List<? extends IScrollText> items;
    private boolean mScrolling;//是否滚动
    private Paint mPaint;
    private int textColor = 0xFF333333;

    public AutoScrollTextListView(Context context) {
        this(context,null);
    }

    public AutoScrollTextListView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AutoScrollTextListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scrollX = 0;//滚动的X轴坐标
        currentIndex = 0;//当前滚动文字的下坐标

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,12, getResources().getDisplayMetrics()));
        mPaint.setColor(textColor);

        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final int value = (Integer) animation.getAnimatedValue();
                // With values from 0 to textWidth + width, the text starts at the right edge and
                // ends just fully past the left edge.
                scrollX = getWidth() - value;
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                currentIndex++;
                // Wraps the index back to 0 after the last item.
                if(currentIndex > items.size() - 1){
                    currentIndex = 0;
                }
                // Puts the next item back at the right edge before the next start.
                scrollX = getWidth();
                if(mScrolling){
                    // Restarting through startScroll adds another 500 ms gap between items.
                    startScroll();
                }
            }
        });
    }

    public int getCurrentPos(){
        return currentIndex;
    }

    public int measureTextWidth(String string){
        return (int)mPaint.measureText(string);
    }

    public void startScroll(){
        if(null == items || items.isEmpty()){
            mScrolling = false;
            return;
        }

        postDelayed(new Runnable() {
            @Override
            public void run() {
                int stringWidth = measureTextWidth(items.get(currentIndex).getText());
                // Counts the screen widths needed to cover the text, rounded up: a 900 px string
                // in a 600 px view gives 2. A zero width gives 0, and so a zero-length animation.
                int mul = AutoScrollTextListView.this.getWidth() > 0 ? (int)Math.ceil(((float)stringWidth / AutoScrollTextListView.this.getWidth())) : 0;
                mAnimator.setIntValues(0,stringWidth + getWidth());
                // 6000 ms per started view width of text, so longer strings get proportionally
                // more time and move at a roughly steady speed.
                mAnimator.setDuration(mul * 6000);//速度固定
                mAnimator.start();
                // Set only after start, so nothing is drawn during the 500 ms delay.
                mScrolling = true;
            }
        },500);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An empty or missing list also clears the scrolling flag, so later draws stay blank.
        if(null == items || items.isEmpty()){
            mScrolling = false;
            return;
        }

        if (mScrolling) {
            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
            // Centres the glyph box on the view's middle: with top -12 and bottom 3, the offset is
            // 7.5 - 3 = 4.5, so a 40 px view gets a baseline at 24.5.
            float offsetY = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
            float baseline = getHeight() / 2.0F + offsetY;
            canvas.drawText(items.get(currentIndex).getText(), scrollX, baseline, mPaint);
        }
    }

    public void setContentList(List<? extends IScrollText> data) {
        this.items = data;
        // Resets the position and the index for the new list; drawing stays off until startScroll
        // runs again.
        scrollX = getWidth();
        currentIndex = 0;
        mScrolling = false;
    }

    public void setTextColor(int color){
        this.textColor = color;
        mPaint.setColor(textColor);
    }
}
