/*
 * Marquee view that draws the current item of a list and slides it from the right edge to beyond
 * the left, then moves to the next item in a loop. A ValueAnimator produces the travelled
 * distance, and the update listener turns it into offsetX and redraws. The end listener advances
 * the index and calls playAnimation, which starts the next pass only while running is true.
 * startScroll sets running and begins the loop; stopScroll and detaching from the window clear
 * running before cancelling, so the end callback does not start another pass.
 */
package com.zensavik.dia.site.search.home.marquee;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.zensavik.dia.common.bean.site.IScrollText;
import com.zensavik.dia.common.utils.ScreenUtils;
import com.zensavik.dia.common.utils.YLogger;

import java.util.List;

public class ScrollTextView extends View {
    /**
     * X position of the text's left edge; it starts at the view width and ends at minus the text
     * width.
     */
    private float offsetX = 0;//偏移量
    private ValueAnimator animator;
    private List<? extends IScrollText> items;
    private int currentIndex;
    private boolean running;
    private Paint paint;
    private int textColor = 0xFFED5824;
    private int marginPx;
    /**
     * Fallback width used before layout gives the view a size: 296/375 of the screen, so a 1080 px
     * screen gives 852 px.
     */
    private int defaultWidth = getResources().getDisplayMetrics().widthPixels * 296 / 375;

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        currentIndex = 0;
        offsetX = 0;//偏移量
        running = false;
        marginPx = ScreenUtils.dp2px(context, 30);
        paint = new Paint();
        paint.setColor(textColor);
        paint.setTextSize(dp2px(14));
        paint.setAntiAlias(true);

        initAnimator();
    }

    private int getRealWith() {
        if (getWidth() == 0) {
            return defaultWidth;
        } else {
            return getWidth();
        }
    }

    private int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void initAnimator() {
        animator = new ValueAnimator();
        animator.setInterpolator(new LinearInterpolator());
        //监听移动
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float value = (float) animation.getAnimatedValue();
                // The animated value is the distance moved, so the text enters at the right edge.
                offsetX = getRealWith() - value;
                ScrollTextView.this.invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                Log.d("ScrollTextView", "onAnimationEnd: " + currentIndex);

                currentIndex++;
                // Wraps the index back to 0 after the last item. Cancelling a running animation
                // also lands here, so stopping moves on to the next item.
                if (currentIndex > items.size() - 1) {
                    currentIndex = 0;
                }
                // Returns at once when running was cleared, which ends the loop.
                playAnimation();
            }
        });
    }

    private void playAnimation() {
        // startScroll has already rejected a null list, so this guard catches an empty one.
        if (!running || items.isEmpty()) {
            return;
        }
        float distance = paint.measureText(items.get(currentIndex).getText());
        // Rounds up to whole view widths, with at least 1: a 1200 px text in an 852 px view gives
        // 2.
        int mul = (int) Math.ceil((distance / getRealWith()));
        if (mul <= 0) {
            mul = 1;
        }

        float moveDistance = distance + getRealWith();
        // 9000 ms per view width, so that example runs for 18000 ms over 1200 + 852 = 2052 px.
        animator.setDuration(mul * 9000);
        animator.setFloatValues(0, moveDistance);
        animator.start();
    }

    public int getCurrentTab() {
        return currentIndex;
    }

    /**
     * 开始滚动
     */
    public void startScroll() {
        if (null == items || items.size() == 0) {
            return;
        }

        // Must be set before playAnimation, which returns without starting while this is false.
        running = true;
        playAnimation();
    }

    public void stopScroll() {
        if (null == animator) {
            return;
        }
        running = false;
        // Cancelling fires the end callback, which sees running as false and stops there.
        animator.cancel();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Same order as stopScroll: clear the flag first so the end callback from cancel starts no
        // new pass.
        running = false;
        if (null != animator) {
            animator.cancel();
        }
        YLogger.d("ScrollTextView onDetachedFromWindow ");

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(null == items || items.size() <= 0){
            return;
        }
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Centres the text vertically: with top -13 and bottom 3, a 40 px view gives 20 + 5 = 25.
        float baseLine = getHeight() / 2f - (fontMetrics.bottom + fontMetrics.top) / 2;
        canvas.drawText(items.get(currentIndex).getText(), offsetX, baseLine, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        YLogger.d("ScrollTextView:w=" + w + " oldw:" + oldw + " getWidth():" + getWidth() + " width:" + defaultWidth);
    }

    /**
     * 设置数据集合
     */
    public void setData(List<? extends IScrollText> items) {
        this.items = items;
        // Restarts from the first item; a pass already running keeps going and draws from the new
        // list on the next frame.
        currentIndex = 0;
    }

    public void setTextColor(int color) {
        this.textColor = color;
        paint.setColor(textColor);
    }

}
