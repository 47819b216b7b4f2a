package com.lornerel.platform.yystablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tab strip bound to a ViewPager, with the tab titles taken from the pager's page titles.
 */
public class YYSSlidingTabLayout extends com.flyco.tablayout.SlidingTabLayout {

    public YYSSlidingTabLayout(Context context) {
        super(context);
    }

    public YYSSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
