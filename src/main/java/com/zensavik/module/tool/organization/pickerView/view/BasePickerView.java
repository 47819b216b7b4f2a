package com.zensavik.module.tool.organization.pickerView.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.zensavik.module.tool.organization.pickerView.utils.PickerViewAnimateUtil;

/**
 * 选择器底层: 显示时盖在 Activity 的内容上，选择器本身贴在底部
 */
public class BasePickerView {
    protected Context context;
    protected View contentView;
    private ViewGroup decorView;
    private FrameLayout rootView;

    public BasePickerView(Context context, int layoutResId) {
        this.context = context;
        decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView = LayoutInflater.from(context).inflate(layoutResId, rootView, false);
        contentView.setBackgroundColor(0xffffffff);
        contentView.setClickable(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        rootView.addView(contentView, params);
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        decorView.addView(rootView);
        contentView.startAnimation(AnimationUtils.loadAnimation(context,
                PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, true)));
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void dismiss() {
        decorView.removeView(rootView);
    }
}
