package com.lornerel.platform.yysui.yyswebview.callback;

/**
 * What LorneRelWebViewClient passes on from the WebViewClient callbacks.
 */
public interface OnLorneRelWebViewClientListener {
    boolean shouldOverrideUrlLoading(String url);

    void onPageStarted(String url);

    void onPageFinished(String url);

    void onWebViewError(int errorCode, String description, String failingUrl);

    void onScaleChanged(float oldScale, float newScale);
}
