/*
 * Shows a web page in a WebView with a title header and a return button. The Companion's static
 * method starts the activity with the URL in the "url" extra. onCreate reads that extra back, with
 * null becoming empty, then configures the WebView and only then loads the URL, so the settings
 * and clients apply to the first load. The Chrome client copies each received page title into the
 * header.
 */
package com.lornerel.privacy.agreement.platform;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.lornerel.privacy.agreement.platform.databinding.ActivityPrivacyAgreementPreviewBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PrivacyAgreementPreviewActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Shared log tag. The preview web view client logs under it too.
     */
    public static final String TAG = "dev0001";
    private ActivityPrivacyAgreementPreviewBinding binding;
    /**
     * Empty until onCreate reads the intent.
     */
    private String url = "";

    private final void initWebView() {
        WebSettings settings = this.binding.privacyWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // File URLs are refused, while JavaScript and DOM storage are turned on for the loaded
        // page.
        settings.setAllowFileAccess(false);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        // The default cache mode: cached content is used while valid, otherwise the network.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportZoom(true);
        settings.setSupportMultipleWindows(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Page-start logging and certificate-error handling live in this client.
        this.binding.privacyWebView.setWebViewClient(new PrivacyAgreementPreviewWebViewClient());
        this.binding.privacyWebView.setWebChromeClient(new WebChromeClient() {
            // Shows the page title in the header
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // A null title clears the header to empty text.
                PrivacyAgreementPreviewActivity.this.binding.tvPrivacyWebViewTitle.setText(title != null ? title : "");
            }
        });
    }

    private static final void onReturnClick(PrivacyAgreementPreviewActivity privacyAgreementPreviewActivity, View view) {
        // No onBackPressed override is shown here, so this runs the normal back handling instead
        // of stepping back through the WebView's history.
        privacyAgreementPreviewActivity.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityPrivacyAgreementPreviewBinding inflate = ActivityPrivacyAgreementPreviewBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        String urlExtra = getIntent().getStringExtra("url");
        this.url = urlExtra == null ? "" : urlExtra;
        this.binding.ibPrivacyReturn.setOnClickListener(view -> onReturnClick(this, view));
        initWebView();
        // An empty URL, from a missing extra, is still passed to loadUrl.
        this.binding.privacyWebView.loadUrl(this.url);
    }

    /**
     * Holds the launcher. The public constructor taking a DefaultConstructorMarker only delegates
     * to the private one and is what the static Companion field uses.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Puts the URL under the "url" key that onCreate reads, then starts the activity from the
         * given context.
         */
        public static void privacyAgreementPreview(Context context, String url) {
            Intent intent = new Intent(context, PrivacyAgreementPreviewActivity.class);
            intent.putExtra("url", url);
            context.startActivity(intent);
        }
    }
}
