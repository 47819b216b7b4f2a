/*
 * Per-instance debounce: a click reaches onSafeClick only if more than intervalMillis passed since
 * the last accepted click, else it goes to onRapidClick.
 */
package app.ui.listener;

import android.view.View;

/**
 * 防抖点击监听器
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    private long lastClickTime;

    /**
     * 防抖时长，单位毫秒
     */
    private long intervalMillis = 900;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Strict test with no reset on rapid clicks: at 900 ms, clicks at 1000 and 1900 give safe,
        // then rapid.
        if ((currentTime - lastClickTime) > intervalMillis) {
            onSafeClick(v);
            lastClickTime = currentTime;
        } else {
            onRapidClick(v);
        }
    }

    /**
     * 安全点击
     */
    protected abstract void onSafeClick(View v);

    /**
     * 快速点击事件
     */
    protected void onRapidClick(View v) {

    }

}
