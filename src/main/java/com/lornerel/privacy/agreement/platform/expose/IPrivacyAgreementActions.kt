/*
 * Declares the hooks an app supplies for agreement actions, plus a default helper that opens a
 * chosen agreement URL in the preview screen.
 */
package com.lornerel.privacy.agreement.platform.expose

import android.content.Context
import com.lornerel.privacy.agreement.platform.PrivacyAgreementPreviewActivity

interface IPrivacyAgreementActions {
    /**
     * 同意隐私协议后执行的操作
     */
    fun agreePrivacyAgreementThenJump(context: Context)

/**
 * 打开所选协议的预览页，地址为空时不处理
 */
fun seeAgreeOrPrivacyAgreement(
    context: Context, usePrivacyAgreementUrl: Boolean = false, usePrivacyAgreementNewUrl: Boolean = false, useAgreeAgreementUrl: Boolean = false
) {
    // Flags are checked in order, so passing usePrivacyAgreementUrl and useAgreeAgreementUrl
    // together opens the privacy URL; with no flag set, or an unset cached URL in
    // PrivacyAgreementManager, nothing opens.
    val url = when {
        usePrivacyAgreementUrl -> PrivacyAgreementManager.instance.privacyAgreementUrl
        usePrivacyAgreementNewUrl -> PrivacyAgreementManager.instance.privacyAgreementNewUrl
        useAgreeAgreementUrl -> PrivacyAgreementManager.instance.agreeAgreementUrl
        else -> ""
    }
    if (url.isNotEmpty()) {
        PrivacyAgreementPreviewActivity.Companion.privacyAgreementPreview(context, url)
    }
}
}
