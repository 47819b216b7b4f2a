package com.zensavik.dia.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.zensavik.dia.common.utils.YLogger;

import app.res4.AnimRes;

/**
 * Base activity: sets the layout of getLayoutId, then runs initData, initView, setViewData and
 * setListener in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected String TAG = getClass().getSimpleName();

    protected Context mContext;

    protected abstract int getLayoutId();

    public void initData() {
    }

    public void initView() {
    }

    public void setListener() {
    }

    public void setViewData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        initData();
        initView();
        setViewData();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        YLogger.d("------>onResume:" + TAG);
    }

    /**
     * Finishes with the closing slide.
     */
    protected void closeActivity() {
        finish();
        overridePendingTransition(AnimRes.left_in, AnimRes.right_out);
    }

    /**
     * Opens the given screen with the opening slide.
     */
    protected void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
        openActivityAnimation();
    }

    /**
     * The opening slide; call right after startActivity.
     */
    protected void openActivityAnimation() {
        overridePendingTransition(AnimRes.right_in, AnimRes.left_out);
    }

    protected void hideSoftKeyBord() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    protected void showSoftInput(View focusView) {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.showSoftInput(focusView, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
