/*
 * Builds the horizontal agree row used on a login screen: a tap target whose start drawable
 * switches between the pa_agree and pa_agree_not images, followed by a text whose privacy-policy
 * and user-agreement phrases are clickable MyClickableSpan links. The constructor reads the styled
 * attributes first because both child builders depend on those values. Callers read the choice
 * through isAgreePrivacyAgreement and may attach the monitor fragment with injectFragment. The
 * agreed state lives only in this view and starts false.
 */
package com.lornerel.privacy.agreement.platform.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lornerel.privacy.agreement.platform.AgreeOrPrivacyAgreementMonitorFragment;
import com.lornerel.privacy.agreement.platform.R;
import com.lornerel.privacy.agreement.platform.expose.PrivacyAgreementManager;
import com.lornerel.privacy.agreement.platform.utils.PrivacyAgreementUtils;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * 登录页面,用户协议、隐私政策选择框
 */
public final class AgreePrivacyAgreementWidget extends LinearLayout {
    /**
     * Changed only by taps on tvFrontText and not saved anywhere.
     */
    private boolean isAgree;
    private TextView tvFrontText;
    private TextView tvPrivacyAgreement;
    private Drawable agreeDrawable;
    private Drawable agreeDrawableNot;
    //隐私政策文字的字号,默认11dp
    private int privacyAgreementTextSize;
    //隐私政策文字的颜色
    private int privacyAgreementTextColor;

    public AgreePrivacyAgreementWidget(Context context) {
        this(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }


    public AgreePrivacyAgreementWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public AgreePrivacyAgreementWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        setOrientation(LinearLayout.HORIZONTAL);
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.AgreePrivacyAgreementWidget,
                defStyleAttr,
                0
        );
        agreeDrawable = typedArray.getDrawable(R.styleable.AgreePrivacyAgreementWidget_pa_agree);
        agreeDrawableNot = typedArray.getDrawable(R.styleable.AgreePrivacyAgreementWidget_pa_agree_not);
        // The size is kept in pixels; when the attribute is missing it defaults to 11 dp at the
        // system density, e.g. 33 px at density 3.
        privacyAgreementTextSize = typedArray.getDimensionPixelOffset(
                R.styleable.AgreePrivacyAgreementWidget_pa_privacy_agreement_text_size,
                PrivacyAgreementUtils.INSTANCE.dp2px(11)
        );
        privacyAgreementTextColor = typedArray.getColor(
                R.styleable.AgreePrivacyAgreementWidget_pa_privacy_agreement_text_color,
                Color.parseColor("#FF2945CB")
        );
        // All attributes are read before recycling, and the two add calls must come after this so
        // the drawables, size and colour are already set.
        typedArray.recycle();
        addFrontText();
        addPrivacyAgreement();
    }

    /**
     * Adds the tap target that acts as the agree check box; it shows only a start drawable and no
     * text.
     */
    private void addFrontText() {
        TextView tv = new TextView(getContext());
        tv.setPadding(PrivacyAgreementUtils.INSTANCE.dp2px(15), 0, PrivacyAgreementUtils.INSTANCE.dp2px(5), 0);
        tv.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        tvFrontText = tv;
        addView(tv);
        // Must come after tvFrontText is assigned, since the update uses it; it shows the
        // not-agreed image first because isAgree starts false.
        updateAgreePrivacyAgreementState();
        tvFrontText.setOnClickListener((v) -> {
            isAgree = !isAgree;
            updateAgreePrivacyAgreementState();
        });
    }

    /**
     * 用户协议、隐私政策的文字
     */
    private void addPrivacyAgreement() {
        TextView tv = new TextView(getContext());
        tv.setTextColor(PrivacyAgreementUtils.INSTANCE.getColor_ff999999());
        tv.setHighlightColor(Color.TRANSPARENT);
        // COMPLEX_UNIT_PX is used because privacyAgreementTextSize is already in pixels, and the
        // default unit would scale it again.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, privacyAgreementTextSize);
        tv.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        tvPrivacyAgreement = tv;
        addView(tv);
        // All three strings are format templates filled with the app name from
        // PrivacyAgreementManager, so the two link phrases can be found inside the full sentence
        // str3.
        String str1 = String.format(getContext().getString(R.string.privacy_agreement), PrivacyAgreementManager.Companion.getInstance().getAppName(getContext()));
        String str2 = String.format(getContext().getString(R.string.user_agreement), PrivacyAgreementManager.Companion.getInstance().getAppName(getContext()));
        String str3 = String.format(getContext().getString(R.string.login_or_register_agree_agreement), PrivacyAgreementManager.Companion.getInstance().getAppName(getContext()));
        // LinkMovementMethod routes taps to the ClickableSpan objects; without it the links would
        // not respond.
        tvPrivacyAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacyAgreement.setText(getSpannableString(str1, str2, str3));
    }

    /**
     * Marks only the first occurrence of each phrase in str3; a phrase that is not found (index
     * -1) stays plain text.
     */
    private SpannableString getSpannableString(String str1, String str2, String str3) {
        SpannableString spannableString = new SpannableString(str3);
        int indexOfStr1 = StringsKt.indexOf(str3, str1, 0, false);
        if (indexOfStr1 != -1) {
            int endIndexOfStr1 = indexOfStr1 + str1.length();
            // Mask 12 sets bits 4 and 8, forcing privacyAgreementNew and agreeAgreement to false,
            // so only the privacy-agreement flag is true when this span is clicked.
            spannableString.setSpan(new MyClickableSpan(privacyAgreementTextColor, true, false, false, 12, null), indexOfStr1, endIndexOfStr1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int indexOfStr2 = StringsKt.indexOf(str3, str2, 0, false);
        if (indexOfStr2 != -1) {
            int endIndexOfStr2 = indexOfStr2 + str2.length();
            // Mask 6 sets bits 2 and 4, forcing privacyAgreement and privacyAgreementNew to false
            // while agreeAgreement stays true.
            spannableString.setSpan(new MyClickableSpan(privacyAgreementTextColor, false, false, true, 6, null), indexOfStr2, endIndexOfStr2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    private void updateAgreePrivacyAgreementState() {
        tvFrontText.setCompoundDrawablesRelativeWithIntrinsicBounds(isAgree ? agreeDrawable : agreeDrawableNot, null, null, null);
    }

    /**
     * 是否同意用户协议和隐私政策.
     */
    public final boolean isAgreePrivacyAgreement() {
        return isAgree;
    }

    /**
     * 主动挂载监听fragment
     */
    public final void injectFragment(){
        // Only a FragmentActivity context can host the fragment; with any other context this does
        // nothing.
        Context context = getContext();
        if(context instanceof FragmentActivity){
            AgreeOrPrivacyAgreementMonitorFragment.Companion.injectIfNeededIn((FragmentActivity) context);
        }
    }
}
