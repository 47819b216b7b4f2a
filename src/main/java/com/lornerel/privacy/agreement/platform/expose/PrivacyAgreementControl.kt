/*
 * Gives the app static entry points that inject the foreground monitor and launch the two
 * agreement screens, passing URLs through intent extras.
 */
package com.lornerel.privacy.agreement.platform.expose

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.lornerel.privacy.agreement.platform.PrivacyAgreementActivity
import com.lornerel.privacy.agreement.platform.PrivacyAgreementMonitorFragment
import com.lornerel.privacy.agreement.platform.PrivacyAgreementNoticeActivity

object PrivacyAgreementControl {
    /**
     * 注入 Fragment 监听App前后台切换
     *
     * @param activity FragmentActivity
     */
    @JvmStatic
    fun injectIfNeededIn(activity: FragmentActivity) {
        // Uses the default TIME_INTERVAL, since this overload takes no interval.
        PrivacyAgreementMonitorFragment.injectIfNeededIn(activity)
    }
    /**
     * 展示隐私协议弹窗
     */
    @JvmStatic
    fun showPrivacyAgreement(
        context: Context, privacyAgreementUrl: String, agreeAgreementUrl: String
    ) {
        Intent(context, PrivacyAgreementActivity::class.java).apply {
            // The extra keys are plain strings, so PrivacyAgreementActivity has to read the same
            // names.
            putExtra("privacyAgreementUrl", privacyAgreementUrl)
            putExtra("agreeAgreementUrl", agreeAgreementUrl)
            context.startActivity(this)
        }
    }
    /**
     * 展示隐私协议更新弹窗
     *
     * @param context Context
     * @param privacyAgreementUrl String
     */
    @JvmStatic
    fun showPrivacyAgreementDialog(context: Context, privacyAgreementUrl: String, versionCode: String) {
        Intent(context, PrivacyAgreementNoticeActivity::class.java).apply {
            // The URL is stored under versionUrl rather than the parameter's name; the monitor
            // fragment calls this with the version URL and code it derives from the
            // latest-agreement result.
            putExtra("versionUrl", privacyAgreementUrl)
            putExtra("versionCode", versionCode)
            context.startActivity(this)
        }
    }



}
