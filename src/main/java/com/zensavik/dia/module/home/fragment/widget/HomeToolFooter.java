/*
 * Acts as a SmartRefreshLayout footer that never loads anything: it shows a small grey label
 * written one character per line and rotated 90 degrees. onInitialized keeps the kernel and turns
 * off auto load-more, and onStartAnimator later uses that stored kernel to push the layout
 * straight to a finished load. The other callbacks are empty or return fixed values.
 */
package com.zensavik.dia.module.home.fragment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class HomeToolFooter extends LinearLayout implements RefreshFooter {

    public HomeToolFooter(Context context) {
        this(context, null);
    }

    public HomeToolFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeToolFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        label = new TextView(context);
        // The newlines put one character on each line before the rotation is applied.
        label.setText("查\n看\n全\n部");
        label.setRotation(90);
        label.setTextSize(10);
        label.setTextColor(0xff666666);
        addView(label,new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
    }

//内部参数
    private RefreshKernel kernel;

//view元素
    private TextView label;

//接口回调
    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        this.kernel = kernel;
        // With auto load-more off, the footer only comes into play when the user drags it.
        kernel.getRefreshLayout().setEnableAutoLoadMore(false);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int footerHeight) {

    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Zero delay before the footer closes after a finish.
        return 0;
    }

    @Override
    public void onReleased(RefreshLayout layout, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int headerHeight, int maxDragHeight) {
        // The kernel is null until onInitialized has run, so a call before setup does nothing.
        if (kernel != null) {
            // Setting None and then LoadFinish ends the load-more at once, so the layout does not
            // stay in a loading state.
            kernel.setState(RefreshState.None);
            kernel.setState(RefreshState.LoadFinish);
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the footer move together with the content while it is dragged.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

    }

    @Override
    public boolean autoOpen(int velocity, float percent, boolean b) {
        return false;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return false;
    }

}
