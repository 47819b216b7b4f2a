package com.lornerel.platform.yysui.yyswebview.client;

import android.content.Context;
import android.net.Uri;
import android.os.Message;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lornerel.platform.yysui.yyswebview.callback.OnLorneRelWebChromeClientListener;

public class LorneRelWebChromeClient extends WebChromeClient {

    private final Context context;
    private OnLorneRelWebChromeClientListener listener;

    public LorneRelWebChromeClient(Context context) {
        this.context = context;
    }

    public void setOnLorneRelWebChromeClientListener(OnLorneRelWebChromeClientListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (listener != null) {
            listener.onProgressChanged(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (listener != null) {
            listener.onWebViewReceivedTitle(title);
        }
    }

    /**
     * A page asking for a new window: the URL it opens is caught by a throwaway web view and
     * handed to the listener instead.
     */
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        WebView target = new WebView(context);
        target.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                if (listener != null) {
                    listener.onCreateWindow(request.getUrl().toString());
                }
                webView.destroy();
                return true;
            }
        });
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(target);
        resultMsg.sendToTarget();
        return true;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (listener != null) {
            return listener.onShowFileChooser(filePathCallback, fileChooserParams);
        }
        return false;
    }
}
