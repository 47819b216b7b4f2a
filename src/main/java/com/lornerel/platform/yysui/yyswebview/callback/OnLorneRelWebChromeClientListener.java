package com.lornerel.platform.yysui.yyswebview.callback;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * What LorneRelWebChromeClient passes on from the WebChromeClient callbacks.
 */
public interface OnLorneRelWebChromeClientListener {
    void onProgressChanged(int progress);

    void onWebViewReceivedTitle(String title);

    void onCreateWindow(String url);

    boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
}
