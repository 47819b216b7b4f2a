/*
 * Builds an agreement page body with no background drawable of its own. It holds a 21sp bold title
 * with the app name, a PrivacyAgreementShowContentWidget whose text size is set to 15, and a 45dp
 * button group. Spacing is 35dp above the title and 25dp between the sections. As in the notice
 * card, init adds the title and content before the buttons. Only the click callback is forwarded
 * to the button group, so the agree button keeps its default enabled state.
 */
package com.lornerel.privacy.agreement.platform.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import com.lornerel.privacy.agreement.platform.R
import com.lornerel.privacy.agreement.platform.expose.IAgreePrivacyAgreement
import com.lornerel.privacy.agreement.platform.expose.PrivacyAgreementManager
import com.lornerel.privacy.agreement.platform.utils.PrivacyAgreementUtils

class PrivacyAgreementShowWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = VERTICAL
        // Zero top padding leaves the title's 35dp margin as the only space above it.
        PrivacyAgreementUtils.dp2px(15).let {
            setPadding(it,0,it,it)
        }

        // This order of calls fixes the vertical order of title, content and buttons.
        addWidget()
        addButton()
    }
    private fun addButton() {
        privacyAgreementNoticeWidget = PrivacyAgreementButtonGroupWidget(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                PrivacyAgreementUtils.dp2px(45)
            ).apply {
                // 25dp matches the gap between the title and content, so the sections are evenly
                // spaced.
                topMargin = PrivacyAgreementUtils.dp2px(25)
            }
        }
        addView(privacyAgreementNoticeWidget)
    }
    private lateinit var privacyAgreementNoticeWidget: PrivacyAgreementButtonGroupWidget
    /**
     * Both lateinit fields are assigned inside the add methods that init calls, and they keep
     * those values because they have no initializer.
     */
    private lateinit var privacyAgreementNoticeContentWidget: PrivacyAgreementShowContentWidget
    private fun addWidget() {
        val tv = TextView(context).apply {
            setTextColor(PrivacyAgreementUtils.color_ff222222)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21f)
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            gravity = Gravity.CENTER
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = PrivacyAgreementUtils.dp2px(35)
            }
        }
        addView(tv)
        // A different title resource from the notice card is used, but it is formatted the same
        // way with the app name.
        val text = context.getString(R.string.privacy_agreement_title)
        val appName = PrivacyAgreementManager.instance.getAppName(context)
        val title = String.format(text, appName)
        tv.text = title
        privacyAgreementNoticeContentWidget = PrivacyAgreementShowContentWidget(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = PrivacyAgreementUtils.dp2px(25)
            }
            // The text size goes through the content widget's own setTextSize.
            setTextSize(15f)
        }
        addView(privacyAgreementNoticeContentWidget)
    }


    /**
     * The callback receives false for "不同意" and true for "同意", and null clears it.
     */
    fun setAgreePrivacyAgreementClickListener(agreement: IAgreePrivacyAgreement? = null) {
        privacyAgreementNoticeWidget.setAgreePrivacyAgreementClickListener(agreement)
    }



}
