// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview.SwipeMenuListView, not served): a ListView whose rows
// slide sideways to show menu buttons; a tap on one reports the row, the menu and the button's index.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {

    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = -1;

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private int mDirection = DIRECTION_LEFT;
    private final int mTouchSlop;

    private SwipeMenuLayout mOpenRow;
    private SwipeMenuLayout mTouchedRow;
    private float mDownX;
    private float mDownY;
    private int mStartOffset;
    private boolean mSwiping;
    private boolean mSwallowGesture;

    public interface OnMenuItemClickListener {

        /** Returns true to keep the menu open after the click. */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new SwipeMenuAdapter(getContext(), adapter, this));
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    SwipeMenuCreator getMenuCreator() {
        return mMenuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    public void setSwipeDirection(int direction) {
        mDirection = direction;
    }

    int getSwipeDirection() {
        return mDirection;
    }

    /** Opens the menu of the row at this list position, closing any other open one. */
    public void smoothOpenMenu(int position) {
        View child = getChildAt(position - getFirstVisiblePosition());
        if (child instanceof SwipeMenuLayout) {
            closeOpenRow();
            mOpenRow = (SwipeMenuLayout) child;
            mOpenRow.open();
        }
    }

    void onMenuItemClick(SwipeMenuLayout row, int index) {
        boolean keepOpen = mOnMenuItemClickListener != null
                && mOnMenuItemClickListener.onMenuItemClick(row.getPosition(), row.getMenu(), index);
        if (!keepOpen) {
            row.close();
            if (mOpenRow == row) {
                mOpenRow = null;
            }
        }
    }

    void onRowRebound(SwipeMenuLayout row) {
        if (mOpenRow == row) {
            mOpenRow = null;
        }
    }

    private void closeOpenRow() {
        if (mOpenRow != null) {
            mOpenRow.close();
            mOpenRow = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mSwiping = false;
                mSwallowGesture = false;
                mTouchedRow = rowAt(ev.getX(), ev.getY());
                if (mOpenRow != null && mOpenRow != mTouchedRow) {
                    closeOpenRow();
                    mSwallowGesture = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mSwallowGesture) {
                    return true;
                }
                float dx = ev.getX() - mDownX;
                if (!mSwiping && mTouchedRow != null && mTouchedRow.hasMenu()
                        && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mSwiping = true;
                    mStartOffset = mTouchedRow.getOffset();
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mSwiping) {
                    mTouchedRow.setOffset(mStartOffset + (int) (-mDirection * dx));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSwallowGesture) {
                    return true;
                }
                if (mSwiping) {
                    mSwiping = false;
                    if (mTouchedRow.getOffset() > mTouchedRow.getMenuWidth() / 2) {
                        mTouchedRow.open();
                        mOpenRow = mTouchedRow;
                    } else {
                        mTouchedRow.close();
                        if (mOpenRow == mTouchedRow) {
                            mOpenRow = null;
                        }
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private SwipeMenuLayout rowAt(float x, float y) {
        int position = pointToPosition((int) x, (int) y);
        if (position == INVALID_POSITION) {
            return null;
        }
        View child = getChildAt(position - getFirstVisiblePosition());
        return child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
    }
}
