/*
 * Draws a phrase of agreement text in a fixed colour and, on tap, hands its three kind flags to
 * the IPrivacyAgreementActions registered on PrivacyAgreementManager, which decides what to show.
 * The mask constructor supplies false for any flag whose bit is set.
 */
package com.lornerel.privacy.agreement.platform.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.lornerel.privacy.agreement.platform.expose.IPrivacyAgreementActions;
import com.lornerel.privacy.agreement.platform.expose.PrivacyAgreementManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * @param privacyAgreement    是否是隐私协议
 * @param privacyAgreementNew 是否是最新隐私协议
 * @param agreeAgreement      是否是用户协议
 */
public final class MyClickableSpan extends ClickableSpan {
    private final int textColor;
    private final boolean privacyAgreement;
    private final boolean privacyAgreementNew;
    private final boolean agreeAgreement;

    public MyClickableSpan(int textColor, boolean privacyAgreement, boolean privacyAgreementNew, boolean agreeAgreement) {
        super();
        this.textColor = textColor;
        this.privacyAgreement = privacyAgreement;
        this.privacyAgreementNew = privacyAgreementNew;
        this.agreeAgreement = agreeAgreement;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        // Looked up at click time; if no actions are registered, a tap only resets the highlight.
        IPrivacyAgreementActions apis = PrivacyAgreementManager.Companion.getInstance().getPrivacyAgreementActions();
        if (apis != null) {
            Context context = widget.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "widget.context");
            apis.seeAgreeOrPrivacyAgreement(context, privacyAgreement, privacyAgreementNew, agreeAgreement);
        }
        // Clearing the highlight colour on every tap keeps the pressed link from being painted
        // with the default selection background.
        if (widget instanceof TextView) {
            ((TextView) widget).setHighlightColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // super applies the default link styling, including the underline; the colour is then
        // replaced with textColor, so only the underline is kept from it.
        super.updateDrawState(ds);
        ds.setColor(textColor);
    }

    public /* synthetic */ MyClickableSpan(int textColor, boolean privacyAgreement, boolean privacyAgreementNew, boolean agreeAgreement, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 2, 4 and 8 of mask make privacyAgreement, privacyAgreementNew and agreeAgreement
        // false; no bit is checked for textColor, so it is always used as given.
        this(textColor, (mask & 2) != 0 ? false : privacyAgreement, (mask & 4) != 0 ? false : privacyAgreementNew, (mask & 8) != 0 ? false : agreeAgreement);
    }
}
