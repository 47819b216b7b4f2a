/*
 * Marks cached data stale once more than periodTime milliseconds, one day by default, have passed
 * since cacheTime; with cacheTime still 0 it counts as expired.
 */
package com.zensavik.module.common;

import java.util.Date;

/**
 * 缓存类(定期缓存)
 */
public class CacheBean {
    protected long cacheTime = 0;
    protected long periodTime = 24 * 60 * 60 * 1000; // 默认1天

    public Boolean isExpired() {
        Date now = new Date();
        long nowPeriodTime = now.getTime() - cacheTime;

        // Strictly greater, so exactly periodTime elapsed still counts as fresh.
        if (nowPeriodTime > periodTime) {
            return true;
        }

        return false;
    }

    public void setCacheTime() {
        this.cacheTime = new Date().getTime();
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setPeriodTime(long periodTime) {
        this.periodTime = periodTime;
    }
}
