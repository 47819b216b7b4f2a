package com.lornerel.platform.yysui.yyswebview.client;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lornerel.platform.yysui.yyswebview.callback.OnLorneRelWebViewClientListener;

public class LorneRelWebViewClient extends WebViewClient {

    private final Context context;
    private OnLorneRelWebViewClientListener listener;

    public LorneRelWebViewClient(Context context) {
        this.context = context;
    }

    public void setOnLorneRelWebViewClientListener(OnLorneRelWebViewClientListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (listener != null) {
            return listener.shouldOverrideUrlLoading(url);
        }
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (listener != null) {
            listener.onPageStarted(url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) {
            listener.onPageFinished(url);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only a failing page counts, not its images or scripts.
        if (listener != null && request.isForMainFrame()) {
            listener.onWebViewError(error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
        }
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        super.onScaleChanged(view, oldScale, newScale);
        if (listener != null) {
            listener.onScaleChanged(oldScale, newScale);
        }
    }
}
