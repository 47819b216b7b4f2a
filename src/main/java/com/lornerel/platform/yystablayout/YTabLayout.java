package com.lornerel.platform.yystablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tab strip bound to a ViewPager, with the tab titles taken from the pager's page titles.
 */
public class YTabLayout extends com.flyco.tablayout.SlidingTabLayout {

    public YTabLayout(Context context) {
        super(context);
    }

    public YTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
