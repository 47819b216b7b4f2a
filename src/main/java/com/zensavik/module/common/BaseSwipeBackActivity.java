package com.zensavik.module.common;

/**
 * Base of the G1 screens that close with a swipe from the left edge.
 */
public class BaseSwipeBackActivity extends BaseFragmentActivity {
}
