/*
 * Stores and reads one boolean, whether the user agreed to the privacy agreement on first entry,
 * in the private preferences file "privacy_agreement". Both methods go through the application
 * context, so any Context reaches the same file.
 */
package com.lornerel.privacy.agreement.platform.utils;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * 首次进入app,同意隐私协议
 */
public final class PrivacyAgreementSharedPreferences {
    public static final PrivacyAgreementSharedPreferences INSTANCE = new PrivacyAgreementSharedPreferences();

    private PrivacyAgreementSharedPreferences() {

    }

    /**
     * Returns false until saveValue has stored a value.
     */
    public final boolean getValue(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("privacy_agreement", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("first_into_app_agree_privacy_agreement", false);
    }

    public final void saveValue(Context context, boolean value) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("privacy_agreement", Context.MODE_PRIVATE);
        // apply() writes to disk asynchronously but updates the in-memory copy at once, so a
        // getValue call right after this already sees the new value.
        sharedPreferences.edit()
                .putBoolean("first_into_app_agree_privacy_agreement", value)
                .apply();
    }
}
