/*
 * Holds the two agreement URLs, privacy agreement and user agreement, as a Serializable pair of
 * non-null strings that PrivacyAgreementViewModel publishes through its LiveData. Both default to
 * empty strings.
 */
package com.lornerel.privacy.agreement.platform.viewmodel;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AgreeOrPrivacyAgreementBean implements Serializable {
    private String agreeAgreementUrl;

    public AgreeOrPrivacyAgreementBean() {
        // Mask 3 sets bits 1 and 2, so both null arguments are replaced by "" in the four-argument
        // constructor.
        this(null, null, 3, null);
    }

    public final String getAgreeAgreementUrl() {
        return this.agreeAgreementUrl;
    }

    public final String getPrivacyAgreementUrl() {
        return this.privacyAgreementUrl;
    }

    private String privacyAgreementUrl;

    public final void setAgreeAgreementUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.agreeAgreementUrl = str;
    }

    public final void setPrivacyAgreementUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.privacyAgreementUrl = str;
    }

    public AgreeOrPrivacyAgreementBean(String privacyAgreementUrl, String agreeAgreementUrl) {
        Intrinsics.checkNotNullParameter(privacyAgreementUrl, "privacyAgreementUrl");
        Intrinsics.checkNotNullParameter(agreeAgreementUrl, "agreeAgreementUrl");
        this.privacyAgreementUrl = privacyAgreementUrl;
        this.agreeAgreementUrl = agreeAgreementUrl;
    }

    public /* synthetic */ AgreeOrPrivacyAgreementBean(String str, String str2, int i10, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set mask bit picks the default "" for its argument: bit 1 for the privacy URL, bit
        // 2 for the user agreement URL.
        this((i10 & 1) != 0 ? "" : str, (i10 & 2) != 0 ? "" : str2);
    }
}
