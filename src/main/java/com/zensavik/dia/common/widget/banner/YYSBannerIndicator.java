/*
 * Draws a horizontal row of dot images for a looping banner. setDotCount rebuilds the row with the
 * first dot selected. selectDot turns a pager position from a list padded with one extra page at
 * each end into a dot index and lights only that dot.
 */
package com.zensavik.dia.common.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.resource5.DrawableResIds;

public class YYSBannerIndicator extends LinearLayout {

    private Context context;
    private int dotSpacing;
    /**
     * Index 0 is the unselected dot drawable and index 1 the selected one.
     */
    private int[] dotResIds = new int[]{DrawableResIds.train_banner_unselect_dot, DrawableResIds.train_banner_select_dot};

    public YYSBannerIndicator(Context context) {
        this(context, null);
    }

    public YYSBannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(LinearLayout.HORIZONTAL);

        // Spacing scales a 10-pixel gap on a 750-wide design to the screen width, multiplying
        // before the integer division; on a 1080-pixel-wide screen, 10 * 1080 / 750 gives 14.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        //相对于750的间距
        this.dotSpacing = 10 * dm.widthPixels/750;
    }

    public void setDotCount(int count){
        // Old dots are removed first, and a count of zero or less leaves the row empty.
        clearDots();
        if(count > 0){
            for(int i = 0; i < count; i++){
                //圆点
                ImageView mDot = new ImageView(context);
                // The dot is added before its layout params are read, because addView gives it the
                // LinearLayout params that the cast below needs.
                addView(mDot);
                if (i == 0) {
                    mDot.setImageResource(dotResIds[1]);
                } else {
                    mDot.setImageResource(dotResIds[0]);
                }

                //圆点布局参数
                LayoutParams mDotLayoutParams = (LayoutParams) mDot.getLayoutParams();
                mDotLayoutParams.width = LayoutParams.WRAP_CONTENT;
                mDotLayoutParams.height = LayoutParams.WRAP_CONTENT;
                // Only the gaps between dots get a right margin, so the row is no wider than its
                // dots and gaps.
                if (i != count - 1) {
                    mDotLayoutParams.rightMargin = this.dotSpacing;
                }
                mDot.setLayoutParams(mDotLayoutParams);
            }
        }
    }

    public void clearDots(){
        removeAllViews();
    }

    public void selectDot(int position){
        int current = 0;
        // Position 0 is the padded copy of the last page, so it lights the last dot, and every
        // other position moves back by one; with three dots, position 0 lights dot 2 and position
        // 2 lights dot 1.
        if(position == 0){
            current = getChildCount() - 1;
        }else {
            if((getChildCount() - 1) < 0){
                current = 0;
            }else {
                current = position - 1;
            }
        }

        for (int i = 0; i < getChildCount(); i++) {
            ImageView dotItem = (ImageView) getChildAt(i);
            if (i == current) {
                dotItem.setImageResource(dotResIds[1]);
            } else {
                dotItem.setImageResource(dotResIds[0]);
            }
        }
    }
}
