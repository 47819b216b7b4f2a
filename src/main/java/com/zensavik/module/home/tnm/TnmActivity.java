package com.zensavik.module.home.tnm;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;

/**
 * TNM分期工具
 */
public class TnmActivity extends BaseSwipeBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tnm);
        TextView title = (TextView) findViewById(R.id.title_bar_title);
        title.setText("TNM分期");
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("http://m.clinic-tools.example/tnm");
    }

    public void clickFinish(View v) {
        super.finish();
    }
}
