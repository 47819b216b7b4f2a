/*
 * A WebView that forwards vertical scroll changes to one optional listener. onScrollChanged runs
 * the normal WebView handling first, then passes the new and old top offsets if a listener is set.
 */
package com.lornerel.platform.yysui.yyswebview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.lornerel.platform.yysui.yyswebview.callback.OnLorneRelWebViewScrollListener;

public class LorneRelWebView extends WebView {
    private OnLorneRelWebViewScrollListener onLorneRelWebViewScrollListener;

    public LorneRelWebView(Context context) {
        super(context);
    }

    public LorneRelWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LorneRelWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Horizontal offsets are dropped and only t and oldt are passed. Without a listener, the
        // call is skipped.
        if (onLorneRelWebViewScrollListener != null) {
            onLorneRelWebViewScrollListener.onScroll(t, oldt);
        }
    }

    /**
     * Replaces any earlier listener, and passing null stops the callbacks.
     */
    public void setOnLorneRelWebViewScrollListener(OnLorneRelWebViewScrollListener onLorneRelWebViewScrollListener) {
        this.onLorneRelWebViewScrollListener = onLorneRelWebViewScrollListener;
    }
}
