package com.lornerel.platform.yystablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tab strip bound to a ViewPager, with the tab titles taken from the pager's page titles.
 */
public class SlidingTabLayout extends com.flyco.tablayout.SlidingTabLayout {

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
