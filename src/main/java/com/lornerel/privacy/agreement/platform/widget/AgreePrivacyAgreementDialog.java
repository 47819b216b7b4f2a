/*
 * Shows a modal dialog for a user who has not agreed, filled with a
 * NotAgreePrivacyAgreementConfirmWidget on a white rounded background. onCreate builds the content
 * and makes the widget's callback dismiss the dialog. onStart then sizes, centres and dims the
 * window each time the dialog is shown.
 */
package com.lornerel.privacy.agreement.platform.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.lornerel.privacy.agreement.platform.R;
import com.lornerel.privacy.agreement.platform.utils.PrivacyAgreementUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * 没有同意隐私协议的弹框.
 */
public final class AgreePrivacyAgreementDialog extends Dialog {
    public AgreePrivacyAgreementDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        NotAgreePrivacyAgreementConfirmWidget layout = new NotAgreePrivacyAgreementConfirmWidget(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        // The layout draws its own rounded white shape because onStart replaces the window
        // background with a transparent one.
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(0xffffffff);
        background.setCornerRadius(PrivacyAgreementUtils.INSTANCE.dp2pxFloat(10.0f));
        layout.setBackground(background);
        setContentView(layout);
        // The callback passed to setViewData closes the dialog and ignores its argument.
        layout.setViewData((v) -> {
            dismiss();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.NoAnimationDialog);
            // 设置去掉系统默认边框能力
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The width is 300/375 of the screen width in pixels, i.e. 80%; e.g. a 1080 px wide
            // screen gives 300 × 1080 / 375 = 864 px.
            layoutParams.width = (int) (300.0f * window.getContext().getResources().getDisplayMetrics().widthPixels / 375.0f);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            // 0.7 darkens whatever lies behind the dialog to 70% of full dimming.
            layoutParams.dimAmount = 0.7f;
        }
    }
}
