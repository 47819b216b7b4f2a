/*
 * Builds a vertical block of three privacy paragraphs whose last paragraph links both the privacy
 * agreement title and the user agreement title. Each constructor chains to the three-argument one,
 * which sets vertical orientation and calls addWidget, so the TextViews exist once construction
 * ends. addWidget reads the app name and a color from the PrivacyAgreementManager singleton, fills
 * each string resource with the app name, and passes both titles and the third paragraph to
 * getSpannableString, which attaches one MyClickableSpan per title it finds. setTextSize sets one
 * sp size on all three paragraphs and first runs with 14 at the end of addWidget.
 */
package com.lornerel.privacy.agreement.platform.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornerel.privacy.agreement.platform.R;
import com.lornerel.privacy.agreement.platform.expose.PrivacyAgreementManager;
import com.lornerel.privacy.agreement.platform.utils.PrivacyAgreementUtils;

import kotlin.text.StringsKt;

public final class PrivacyAgreementShowContentWidget extends LinearLayout {

    /**
     * Assigned only in addWidget; setTextSize dereferences all three fields, so it works only
     * after they have been created.
     */
    private TextView tvTop;
    private TextView tvCenter;
    private TextView tvIdentification;

    public PrivacyAgreementShowContentWidget(Context context) {
        this(context, null);
    }

    public PrivacyAgreementShowContentWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrivacyAgreementShowContentWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        addWidget();
    }

    private void addWidget() {
        final int width = LayoutParams.MATCH_PARENT;
        final int height = LayoutParams.WRAP_CONTENT;
        // The values are read once here, so a widget that is already built does not see later
        // changes made in the manager.
        int color = PrivacyAgreementManager.Companion.getInstance().getIdentificationColor();
        String appName = PrivacyAgreementManager.Companion.getInstance().getAppName(getContext());
        // 第一段
        tvTop = new TextView(getContext());
        tvTop.setTextColor(PrivacyAgreementUtils.INSTANCE.getColor_ff666666());
        tvTop.setLayoutParams(new LayoutParams(width, height));
        addView(tvTop);
        // appName fills the format placeholder of the paragraph resource.
        tvTop.setText(String.format(getContext().getString(R.string.privacy_agreement_paragraph_1), appName));
        // 第二段
        tvCenter = new TextView(getContext());
        tvCenter.setTextColor(PrivacyAgreementUtils.INSTANCE.getColor_ff666666());
        LayoutParams layoutParams = new LayoutParams(width, height);
        // The 20 dp margin, converted to pixels, spaces this paragraph from the one above it; the
        // first paragraph has no top margin.
        layoutParams.topMargin = PrivacyAgreementUtils.INSTANCE.dp2px(20);
        tvCenter.setLayoutParams(layoutParams);
        addView(tvCenter);
        String format = getContext().getString(R.string.privacy_agreement_paragraph_2);
        tvCenter.setText(String.format(format, appName));
        // 第三段
        tvIdentification = new TextView(getContext());
        tvIdentification.setTextColor(PrivacyAgreementUtils.INSTANCE.getColor_ff666666());
        layoutParams = new LayoutParams(width, height);
        layoutParams.topMargin = PrivacyAgreementUtils.INSTANCE.dp2px(20);
        tvIdentification.setLayoutParams(layoutParams);
        addView(tvIdentification);
        // Both formatted titles must appear word for word in the formatted third paragraph,
        // because getSpannableString links only exact, case-sensitive matches.
        String first = String.format(getContext().getString(R.string.privacy_agreement), appName);
        String second = String.format(getContext().getString(R.string.user_agreement), appName);
        String format1 = getContext().getString(R.string.privacy_agreement_paragraph_3);
        String secondAddText = String.format(format1, appName);
        tvIdentification.setText(getSpannableString(color, first, second, secondAddText));
        //设置可点击文字
        tvIdentification.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight prevents a colored background from being painted over a span
        // while it is pressed.
        tvIdentification.setHighlightColor(Color.TRANSPARENT);
        // This runs last because setTextSize needs all three TextViews to exist.
        setTextSize(14);
    }

    private SpannableString getSpannableString(int color, String first, String second, String agreement) {

        SpannableString spannableString = new SpannableString(agreement);

        // 设置第一个组件
        int startIndex = StringsKt.indexOf(agreement, first, 0, false);
        if (startIndex != -1) {
            int endIndex = first.length() + startIndex;
            spannableString.setSpan(new MyClickableSpan(color, true, false, false, 12, null), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 设置第二个组件
        int startIndex2 = StringsKt.indexOf(agreement, second, 0, false);
        if (startIndex2 != -1) {
            int endIndex2 = second.length() + startIndex2;
            // This span gets different constructor arguments from the first one, so the two titles
            // are set up differently.
            spannableString.setSpan(new MyClickableSpan(color, false, false, true, 6, null), startIndex2, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * Sizes are in sp and follow the user's font scale; a call after construction resizes all
     * three paragraphs together.
     */
    public final void setTextSize(float size) {
        tvTop.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        tvCenter.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        tvIdentification.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

}
