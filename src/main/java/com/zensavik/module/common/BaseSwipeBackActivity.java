package com.zensavik.module.common;

import android.content.Context;
import android.os.Bundle;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * Base of the G1 screens that close with a swipe from the left edge.
 */
public class BaseSwipeBackActivity extends SwipeBackActivity {

    protected Context mContext;

    /**
     * Set while a screen's request is in flight, so that a second tap sends nothing.
     */
    protected boolean isLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityManager.getActivityManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getActivityManager().removeActivity(this);
    }
}
