package com.lornerel.platform.yysui.yyswebview.callback;

/**
 * The page events a screen can listen to; override only the ones needed.
 */
public abstract class LorneRelWebViewListenerWrapper {

    /**
     * Returns true when the screen handled the URL itself; otherwise the web view loads it.
     */
    public boolean shouldOverrideUrlLoading(String url) {
        return false;
    }

    public void onCreateWindow(String url) {
    }

    public void onPageStarted(String url) {
    }

    public void onPageFinished(String url) {
    }

    public void onScroll(int scrollX, int scrollY) {
    }

    public void onWebViewError(int errorCode, String description, String failingUrl) {
    }

    public void onWebViewReceivedTitle(String title) {
    }
}
