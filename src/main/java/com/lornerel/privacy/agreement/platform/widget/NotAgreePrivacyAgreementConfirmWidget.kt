/*
 * Builds a vertical confirmation panel with a centred message, a 1dp divider and a 46dp-tall "知道了"
 * button. The message comes from a string resource formatted with the app name, and the button's
 * text colour comes from the manager's identification colour. Both are read once during
 * construction. The button has no click handling until the caller passes a listener to
 * setViewData.
 */
package com.lornerel.privacy.agreement.platform.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.lornerel.privacy.agreement.platform.R
import com.lornerel.privacy.agreement.platform.expose.PrivacyAgreementManager
import com.lornerel.privacy.agreement.platform.utils.PrivacyAgreementUtils

class NotAgreePrivacyAgreementConfirmWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Message view; its text is filled in at the end of init once the app name is known.
     */
    private val tvContent: TextView
    private val tvSubmit: TextView
    init {

        orientation = VERTICAL
        // The 30dp vertical margins put the spacing around the message text, because the panel
        // itself sets no padding.
        tvContent = TextView(context).apply {
            setTextColor(PrivacyAgreementUtils.color_ff222222)
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                topMargin = PrivacyAgreementUtils.dp2px(30)
                bottomMargin = PrivacyAgreementUtils.dp2px(30)
                leftMargin = PrivacyAgreementUtils.dp2px(20)
                rightMargin = PrivacyAgreementUtils.dp2px(20)
            }
        }
        addView(tvContent)

        // A 1dp full-width line separates the message from the button row.
        addView(View(context).apply {
            setBackgroundColor(PrivacyAgreementUtils.color_fffafafa)
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, PrivacyAgreementUtils.dp2px(1))
        })

        tvSubmit = TextView(context).apply {
            gravity = Gravity.CENTER
            text = "知道了"
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, PrivacyAgreementUtils.dp2px(46))
        }
        addView(tvSubmit)

        // These values are read from the manager singleton only here, so later changes to the
        // colour or app name do not reach an already-built widget.
        val color = PrivacyAgreementManager.instance.getIdentificationColor()
        val appName = PrivacyAgreementManager.instance.getAppName(context)
        val text = context.getString(R.string.agree_privacy_agreement_can_use_app)
        // The app name fills the format specifier in the resource text.
        val content = String.format(text, appName)
        tvSubmit.setTextColor(color)
        tvContent.text = content


    }

    /**
     * Calling it with no argument passes null, which replaces any listener attached earlier.
     */
    fun setViewData(listener: OnClickListener? = null) {
        tvSubmit.setOnClickListener(listener)
    }
}
