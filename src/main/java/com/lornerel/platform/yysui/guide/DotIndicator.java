/*
 * Builds a horizontal, centred row of DotView children and widens the one for the current page
 * into a pill. addDot creates square dots sized dotSize and then calls setCurrentItem.
 * setCurrentItem walks every child, sets its width to dotWidth or dotSize and toggles its selected
 * drawing. It casts each child to DotView, so any other child type here would fail that cast.
 */
package com.lornerel.platform.yysui.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

public class DotIndicator extends LinearLayout {
    private final int dotSize;
    private final int dotWidth;
    private final int margin3;


    public DotIndicator(Context context) {
        this(context, null);
    }

    public DotIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are converted from dp once. A dot is dotSize square, and the selected one is
        // dotWidth wide at the same height.
        dotSize = dp2px(context, 4.31f);
        dotWidth = dp2px(context, 14.66f);
        margin3 = dp2px(context, 3.5f);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public void addDot(int count) {
        addDot(count, 0);
    }

    /**
     * Appends count dots after any already present, since earlier ones are not cleared. A count of
     * zero or less adds none before currentItem is selected.
     */
    public void addDot(int count, int currentItem) {
        for (int i = 0; i < count; i++) {
            DotView dotView = new DotView(getContext());
            // LinearLayoutCompat.LayoutParams extends LinearLayout.LayoutParams, so the later cast
            // in setCurrentItem succeeds.
            LinearLayout.LayoutParams params = new LinearLayoutCompat.LayoutParams(dotSize, dotSize);
            // Every dot except the last gets a right gap, so no trailing space shifts the centred
            // row.
            if (i != count - 1) {
                params.rightMargin = margin3;
            }
            dotView.setLayoutParams(params);
            addView(dotView);
        }
        setCurrentItem(currentItem);
    }

    /**
     * Rounds to the nearest pixel: at density 3, 4.31dp gives (int)(12.93 + 0.5) = 13px.
     */
    public int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    public void setCurrentItem(int item) {
        for (int i = 0; i < getChildCount(); i++) {
            DotView dotContainer = (DotView) getChildAt(i);
            LayoutParams params = (LayoutParams) dotContainer.getLayoutParams();
            // An item outside 0 to childCount-1 matches no child, so every dot is drawn
            // unselected.
            if (item == i) {
                params.width = dotWidth;
                dotContainer.setLayoutParams(params);
                dotContainer.setSelect(true);
            } else {
                params.width = dotSize;
                dotContainer.setLayoutParams(params);
                dotContainer.setSelect(false);
            }
        }
    }
}
