/*
 * Shows one term's explanation. It reads the term id and name from the launching intent, puts the
 * name in the title bar and asks AssayPresenter for the detail. The returned content is HTML
 * rendered into the WebView. On failure the page stays blank, because the failure callback does
 * nothing.
 */
package com.zensavik.module.tool.assay;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;

/**
 * description: 临床异常解读详情
 */
public class AssayDetailActivity extends BaseSwipeBackActivity {

    private String mAbnormalId;
    private String mAbnormalName;

    private TextView mTitle;
    private WebView mWebView;

    private AssayPresenter mPresenter;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assay_detail);
        initView();
        initData();
        getDetail();
    }

    /**
     * The extras are read here, before initData and getDetail use the name and the id.
     */
    private void initView() {
        mAbnormalId = getIntent().getStringExtra("abnormal_id");
        mAbnormalName = getIntent().getStringExtra("abnormal_name");
        mTitle = (TextView) findViewById(R.id.title_bar_title);
        mPresenter = new AssayPresenter(this);
        mWebView = (WebView) findViewById(R.id.web_view);
    }

    private void initData() {
        mTitle.setText(mAbnormalName);
    }

    public void getDetail() {
        mPresenter.getDetail(mAbnormalId, new CommonResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onAssayDetailSuccess(AssayDetailBean bean) {
                // bean.content is rendered as text/html and decoded as UTF-8.
                mWebView.loadDataWithBaseURL("", bean.content, "text/html", "UTF-8", "");
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public void clickFinish(View v) {
        super.finish();
    }
}
