package com.zensavik.view.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Pull-down-to-refresh container of one content view. Pulling the content down past the spinner
 * height and releasing it shows the CustomDrawable animation and calls the OnRefreshListener;
 * setRefreshing(false) slides the content back.
 */
public class PullRefreshLayout extends ViewGroup {

    private static final float DRAG_RATE = 0.5f;

    private View mTarget;
    private RefreshDrawable mRefreshDrawable;
    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private boolean mIsBeingDragged;
    private float mInitialMotionY;
    private int mTouchSlop;
    private int mSpinnerFinalOffset;
    private int mTotalDragDistance;
    private int mCurrentOffsetTop;
    private ValueAnimator mOffsetAnimator;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        mSpinnerFinalOffset = (int) (64 * density);
        mTotalDragDistance = mSpinnerFinalOffset;
        setWillNotDraw(false);
        mRefreshDrawable = new CustomDrawable(context, this);
        mRefreshDrawable.setCallback(this);
        mRefreshDrawable.setBounds(0, 0, context.getResources().getDisplayMetrics().widthPixels, mSpinnerFinalOffset);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setColorSchemeColors(int... colorSchemeColors) {
        mRefreshDrawable.setColorSchemeColors(colorSchemeColors);
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setRefreshing(boolean refreshing) {
        if (mRefreshing == refreshing) {
            return;
        }
        mRefreshing = refreshing;
        if (refreshing) {
            mRefreshDrawable.setPercent(1f);
            animateOffsetTo(mSpinnerFinalOffset);
            mRefreshDrawable.start();
        } else {
            mRefreshDrawable.stop();
            animateOffsetTo(0);
        }
    }

    private void ensureTarget() {
        if (mTarget == null && getChildCount() > 0) {
            mTarget = getChildAt(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ensureTarget();
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (mTarget != null) {
            mTarget.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ensureTarget();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (mTarget != null) {
            mTarget.layout(left, top + mCurrentOffsetTop, left + width, top + height + mCurrentOffsetTop);
        }
        if (!mRefreshDrawable.isRunning() && mRefreshDrawable.getBounds().width() != width) {
            mRefreshDrawable.setBounds(0, 0, width, mSpinnerFinalOffset);
        }
    }

    private boolean canChildScrollUp() {
        return mTarget != null && mTarget.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureTarget();
        if (!isEnabled() || mRefreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mIsBeingDragged = false;
                mInitialMotionY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - mInitialMotionY > mTouchSlop) {
                    mIsBeingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mIsBeingDragged) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                float overScroll = (ev.getY() - mInitialMotionY) * DRAG_RATE;
                int offset = (int) Math.max(0, Math.min(overScroll, mTotalDragDistance * 2));
                mRefreshDrawable.setPercent(Math.min(1f, overScroll / mTotalDragDistance));
                setOffsetTop(offset);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                mIsBeingDragged = false;
                float overScroll = (ev.getY() - mInitialMotionY) * DRAG_RATE;
                if (overScroll > mTotalDragDistance) {
                    setRefreshing(true);
                    if (mListener != null) {
                        mListener.onRefresh();
                    }
                } else {
                    animateOffsetTo(0);
                }
                return false;
            }
        }
        return true;
    }

    private void setOffsetTop(int offset) {
        if (mTarget == null) {
            return;
        }
        mTarget.offsetTopAndBottom(offset - mCurrentOffsetTop);
        mRefreshDrawable.offsetTopAndBottom(offset - mCurrentOffsetTop);
        mCurrentOffsetTop = offset;
        invalidate();
    }

    private void animateOffsetTo(int offset) {
        if (mOffsetAnimator != null) {
            mOffsetAnimator.cancel();
        }
        mOffsetAnimator = ValueAnimator.ofInt(mCurrentOffsetTop, offset);
        mOffsetAnimator.setDuration(200);
        mOffsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffsetTop((Integer) animation.getAnimatedValue());
            }
        });
        mOffsetAnimator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mCurrentOffsetTop > 0 || mRefreshing) {
            int save = canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop());
            mRefreshDrawable.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == mRefreshDrawable || super.verifyDrawable(who);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
