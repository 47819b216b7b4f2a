/*
 * A pull-to-refresh indicator that draws one of a set of loading bitmaps, chosen by a rotation
 * angle. While the user drags, setPercent records the angle and offsetTopAndBottom picks the
 * matching frame. onBoundsChange places the image and builds a one-second looping animator. While
 * it runs, that animator feeds angles from 0 to 360 into the same frame selection. start and stop
 * switch that animator on and off.
 */
package com.zensavik.view.refresh;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class CustomDrawable extends RefreshDrawable {

    private List<Bitmap> mBitmaps;
    private float mDegrees;
    private float mAngle;
    private Bitmap bitmap;
    private Paint mPaint;

    private int mWidth;
    private int mHeight;
    private RectF mBounds;

    private ValueAnimator mValueAnimator;
    private boolean isRunning;

    public CustomDrawable(Context context, PullRefreshLayout layout) {
        super(context, layout);
        init(context);
    }

    private void init(Context context) {
        mBitmaps = new ArrayList<>();
        // Loads 27 frames, loading0 to loading26, from the mipmap resources.
        for (int i = 0; i <= 26; i++) {
            int id = context.getResources().getIdentifier("loading" + i, "mipmap", context.getPackageName());
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);
            mBitmaps.add(bitmap);
        }
        // Integer division: 360 / 27 gives 13, so each frame covers 13 degrees.
        mAngle = 360 / mBitmaps.size();
        bitmap = mBitmaps.get(0);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setFilterBitmap(true);
        mPaint.setDither(true);
        if (bitmap != null) {
            mWidth = bitmap.getWidth();
            mHeight = bitmap.getHeight();
        }
    }

    @Override
    public void setPercent(float percent) {
        // Only records the angle; the frame changes on the next offsetTopAndBottom call.
        mDegrees = 360 * percent;
    }

    @Override
    public void setColorSchemeColors(int[] colorSchemeColors) {

    }

    @Override
    public void offsetTopAndBottom(int offset) {
        updateUI();
    }

    @Override
    public void start() {
        mDegrees = 0;
        isRunning = true;
        // The animator is created in onBoundsChange, so start relies on bounds having been set
        // first.
        mValueAnimator.start();
    }

    @Override
    public void stop() {
        isRunning = false;
        mValueAnimator.end();
        // Reset after end so the next drag starts from the first frame.
        mDegrees = 0;
    }

    @Override
    public boolean isRunning() {
        return isRunning;
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, mBounds, mPaint);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The first frame is drawn at its own size, centred horizontally and aligned to the top of
        // the bounds. For example, bounds 1080 wide and a frame 100 wide give left 490 and right
        // 590.
        mBounds = new RectF(bounds.width() / 2 - mWidth / 2, bounds.top, bounds.width() / 2 + mWidth / 2, bounds.top + mHeight);
        PropertyValuesHolder rotateHolder =
                PropertyValuesHolder.ofFloat("rotation", 0, 360);
        // A new animator is built on every bounds change and replaces the previous one.
        mValueAnimator = ObjectAnimator.ofPropertyValuesHolder(this, rotateHolder);
        mValueAnimator.setDuration(1000);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mDegrees = (float) animation.getAnimatedValue();
                updateUI();
            }
        });
        mValueAnimator.setRepeatMode(ValueAnimator.RESTART);
        mValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
    }

    // picks the animation frame that matches the current rotation
    private void updateUI() {
        // For example, 130 degrees gives 130 / 13 = 10, which is frame 10. Angles from 351 to 360
        // give 27, past the last index 26, so the current frame is kept and only a redraw is
        // requested.
        int index = (int) (mDegrees / mAngle);
        if (index >= mBitmaps.size()) {
            invalidateSelf();
        } else {
            bitmap = mBitmaps.get(index);
            invalidateSelf();
        }
    }
}
