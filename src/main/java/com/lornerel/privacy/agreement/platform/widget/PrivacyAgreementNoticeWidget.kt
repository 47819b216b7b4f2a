/*
 * Builds a white, 10dp-rounded notice card stacked vertically. It holds a bold title containing
 * the app name, a PrivacyAgreementNoticeContentWidget and a 45dp
 * PrivacyAgreementButtonGroupWidget. The init block adds the title and content first and the
 * buttons second, and that call order is the on-screen order. Both public methods forward to the
 * button group. That group is stored in a lateinit field that init assigns, so it exists as soon
 * as construction returns.
 */
package com.lornerel.privacy.agreement.platform.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import com.lornerel.privacy.agreement.platform.R
import com.lornerel.privacy.agreement.platform.expose.IAgreePrivacyAgreement
import com.lornerel.privacy.agreement.platform.expose.PrivacyAgreementManager
import com.lornerel.privacy.agreement.platform.utils.PrivacyAgreementUtils

class PrivacyAgreementNoticeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = VERTICAL
        background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.WHITE)
            cornerRadius = PrivacyAgreementUtils.dp2pxFloat(10f)
        }
        // The top padding is 0 and the other sides are 15dp; the title's 20dp top margin provides
        // the space at the top.
        PrivacyAgreementUtils.dp2px(15).let {
            setPadding(it,0,it,it)
        }

        // Swapping these two calls would place the buttons above the title and content.
        addWidget()
        addButton()
    }
    private fun addButton() {
        // The button row gets a fixed 45dp height, which its pill-shaped button background relies
        // on.
        privacyAgreementNoticeWidget = PrivacyAgreementButtonGroupWidget(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                PrivacyAgreementUtils.dp2px(45)
            ).apply {
                topMargin = PrivacyAgreementUtils.dp2px(14)
            }
        }
        addView(privacyAgreementNoticeWidget)
    }
    /**
     * The lateinit properties have no initializer, so unlike an initialized property declared
     * after init, they are not reset after init assigns them.
     */
    private lateinit var privacyAgreementNoticeWidget: PrivacyAgreementButtonGroupWidget
    private lateinit var privacyAgreementNoticeContentWidget: PrivacyAgreementNoticeContentWidget
    private fun addWidget() {
        val tv = TextView(context).apply {
            setTextColor(PrivacyAgreementUtils.color_ff222222)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            gravity = Gravity.CENTER
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = PrivacyAgreementUtils.dp2px(20)
            }
        }
        addView(tv)
        // The title resource is used as a format string with the app name filled in, in the same
        // way as the confirmation panel's message.
        val text = context.getString(R.string.privacy_agreement_notice_title)
        val appName = PrivacyAgreementManager.instance.getAppName(context)
        val title = String.format(text, appName)
        tv.text = title
        // The content widget takes full width and its own height, 14dp below the title.
        privacyAgreementNoticeContentWidget = PrivacyAgreementNoticeContentWidget(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = PrivacyAgreementUtils.dp2px(14)
            }
        }
        addView(privacyAgreementNoticeContentWidget)
    }


    /**
     * Passing null, the default, clears the callback, after which both buttons ignore clicks.
     */
    fun setAgreePrivacyAgreementClickListener(agreement: IAgreePrivacyAgreement? = null) {
        privacyAgreementNoticeWidget.setAgreePrivacyAgreementClickListener(agreement)
    }


    /**
     * Only the agree button is affected; the disagree button stays clickable.
     */
    fun setSubmitBtnEnable(enable: Boolean) {
        privacyAgreementNoticeWidget.setSubmitBtnEnable(enable)
    }
}
