/*
 * Logs page starts and certificate errors for the preview WebView under the preview activity's
 * tag, and cancels any load that reports an SSL error.
 */
package com.lornerel.privacy.agreement.platform;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PrivacyAgreementPreviewWebViewClient extends WebViewClient {
    /**
     * The package-private constructor means only classes in this package create the client, as the
     * preview activity does.
     */
    PrivacyAgreementPreviewWebViewClient() {
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        Log.d(PrivacyAgreementPreviewActivity.TAG, "onPageStarted:" + str);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
        // A null error is logged as the text "null".
        Log.e(PrivacyAgreementPreviewActivity.TAG, "onReceivedSslError:" + (sslError != null ? sslError.toString() : null));
        // The load is cancelled, so a page with a certificate error is not shown. A null handler
        // is skipped.
        if (sslErrorHandler != null) {
            sslErrorHandler.cancel();
        }
    }
}
