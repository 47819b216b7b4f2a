// Stand-in part of SwipeMenuListView (com.baoyz.swipemenulistview, not served): one row, its content view over the
// menu buttons that slide in from the side the list swipes towards.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

class SwipeMenuLayout extends FrameLayout {

    private final SwipeMenuListView mListView;
    private final LinearLayout mMenuView;
    private View mContentView;
    private SwipeMenu mMenu;
    private int mPosition;
    private int mDirection = SwipeMenuListView.DIRECTION_LEFT;
    private int mOffset;

    SwipeMenuLayout(Context context, View contentView, SwipeMenuListView listView) {
        super(context);
        mListView = listView;
        mMenuView = new LinearLayout(context);
        mMenuView.setOrientation(LinearLayout.HORIZONTAL);
        addView(mMenuView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(contentView);
    }

    View getContentView() {
        return mContentView;
    }

    void setContentView(View contentView) {
        if (mContentView != null) {
            removeView(mContentView);
        }
        mContentView = contentView;
        addView(contentView);
        setOffset(mOffset);
    }

    SwipeMenu getMenu() {
        return mMenu;
    }

    int getPosition() {
        return mPosition;
    }

    void setMenu(SwipeMenu menu, int position, int direction) {
        mMenu = menu;
        mPosition = position;
        mDirection = direction;
        mMenuView.removeAllViews();
        ((LayoutParams) mMenuView.getLayoutParams()).gravity =
                direction == SwipeMenuListView.DIRECTION_LEFT ? Gravity.END : Gravity.START;
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            SwipeMenuItem item = items.get(i);
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setText(item.getTitle());
            if (item.getTitleSize() > 0) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            }
            button.setTextColor(item.getTitleColor());
            button.setBackground(item.getBackground());
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListView.onMenuItemClick(SwipeMenuLayout.this, index);
                }
            });
            mMenuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
        }
        close();
    }

    boolean hasMenu() {
        return mMenu != null && !mMenu.getMenuItems().isEmpty();
    }

    int getMenuWidth() {
        int width = 0;
        if (mMenu != null) {
            for (SwipeMenuItem item : mMenu.getMenuItems()) {
                width += item.getWidth();
            }
        }
        return width;
    }

    int getOffset() {
        return mOffset;
    }

    /** Slides the content by offset pixels towards the swipe direction, at most the menu's width. */
    void setOffset(int offset) {
        mOffset = Math.max(0, Math.min(offset, getMenuWidth()));
        int sign = mDirection == SwipeMenuListView.DIRECTION_LEFT ? -1 : 1;
        if (mContentView != null) {
            mContentView.setTranslationX(sign * mOffset);
        }
        mMenuView.setTranslationX(-sign * (getMenuWidth() - mOffset));
    }

    boolean isOpen() {
        return mOffset > 0 && mOffset == getMenuWidth();
    }

    void open() {
        setOffset(getMenuWidth());
    }

    void close() {
        setOffset(0);
    }
}
