/*
 * Shows one agreement received as the Serializable extra "ElbeNiaListBean": its shareUrl is loaded
 * into the web view, and the bottom signing bar appears only when its status is 1. Ticking the
 * checkbox toggles the sign button, and tapping that button hands the same bean on to
 * ElbeNiaSignActivity.
 */
package com.zensavik.dia.elbenia;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.elbenia.bean.ElbeNiaListBean;
import com.lornerel.platform.yysui.yyswebview.LorneRelWebViewLayout;

import res.LayoutIds;
import res.ViewIds;

/**
 * 劳务协议详情
 */
public class ElbeNiaDetailActivity extends BaseActivity {


    private LorneRelWebViewLayout webView;
    private LinearLayout bottomLayout;
    private CheckBox acceptCheckBox;
    private Button submitButton;

    /**
     * Null when the launching intent lacks the extra, and setViewData then leaves both the web
     * view and the bottom bar untouched.
     */
    private ElbeNiaListBean agreement;


    /**
     * 签署协议按钮状态
     */
    private void setSubmitEnabled(CompoundButton button, boolean isChecked) {
        // The button's enabled state follows each checkbox change: ticking enables it and
        // unticking disables it, so the sign screen can be reached only while the box is ticked.
        submitButton.setEnabled(isChecked);
    }

    /**
     * 打开签署协议界面
     */
    private void openSignActivity(View v) {
        Intent intent = new Intent(mContext, ElbeNiaSignActivity.class);
        // The extra key "ElbeNiaListBean" must match the key read in initData here and in
        // ElbeNiaSignActivity. The bean travels as a Serializable extra.
        intent.putExtra("ElbeNiaListBean", agreement);
        startActivity(intent);
        openActivityAnimation();
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_labor_agreement_detail;
    }

    @Override
    public void initData() {
        super.initData();
        // A missing extra yields null here. setViewData reads this field, so it relies on initData
        // having already run.
        agreement = (ElbeNiaListBean) getIntent().getSerializableExtra("ElbeNiaListBean");
    }

    @Override
    public void initView() {
        super.initView();
        webView = findViewById(ViewIds.yys_labor_agreement_web_view);
        bottomLayout = findViewById(ViewIds.ll_labor_agreement_bottom_layout);
        acceptCheckBox = findViewById(ViewIds.cb_labor_agreement_accpet);
        submitButton = findViewById(ViewIds.yys_labor_agreement_btn);
    }

    @Override
    public void setListener() {
        super.setListener();
        //同意按钮改变监听
        acceptCheckBox.setOnCheckedChangeListener((v, isChecked) -> setSubmitEnabled(v, isChecked));
        //签署协议按钮点击监听
        submitButton.setOnClickListener(view -> openSignActivity(view));
    }

    @Override
    public void setViewData() {
        super.setViewData();
        if (agreement != null) {
            //仅状态为1时显示底部签署栏
            if (agreement.status != 1) {
                bottomLayout.setVisibility(View.GONE);
            } else {
                bottomLayout.setVisibility(View.VISIBLE);
            }
            //设置协议详情加载链接
            webView.setUrl(agreement.shareUrl);
        }
    }

}
