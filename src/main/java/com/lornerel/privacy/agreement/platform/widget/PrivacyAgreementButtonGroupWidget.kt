/*
 * Lays out "不同意" and "同意" buttons side by side at equal width and maps their clicks to
 * onAgreePrivacyAgreement(false) and onAgreePrivacyAgreement(true) on a stored callback. The
 * callback is held in a field that setAgreePrivacyAgreementClickListener replaces. Clicks that
 * arrive before a callback is set do nothing. The owner can switch the agree button on or off
 * through setSubmitBtnEnable.
 */
package com.lornerel.privacy.agreement.platform.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import com.lornerel.privacy.agreement.platform.expose.IAgreePrivacyAgreement
import com.lornerel.privacy.agreement.platform.utils.PrivacyAgreementUtils

class PrivacyAgreementButtonGroupWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvCancel: TextView
    private val tvSubmit: TextView
    init {
        orientation = HORIZONTAL
        // Both buttons share this one drawable instance, so changing it later changes both. The
        // containers shown give this row a height of 45dp, so a 23dp radius (more than 45 / 2 =
        // 22.5dp) fully rounds the ends.
        val btnBg = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // toInt truncates the converted width; for example, 0.5dp at 3x density is 1.5px and
            // becomes a 1px stroke.
            setStroke(PrivacyAgreementUtils.dp2pxFloat(0.5f).toInt(), PrivacyAgreementUtils.color_ffdfdfdf)
            cornerRadius = PrivacyAgreementUtils.dp2pxFloat(23f)

        }

        tvCancel = TextView(context).apply {
            setTextColor(PrivacyAgreementUtils.color_ff222222)
            gravity = Gravity.CENTER
            text = "不同意"
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
            setBackground(btnBg)
            // A width of 0 with weight 1 on both buttons makes LinearLayout split the row evenly.
            // The 5dp margins on the facing sides leave a 10dp gap.
            layoutParams = LayoutParams(
                0,
                LayoutParams.MATCH_PARENT, 1f
            ).apply {
                rightMargin = PrivacyAgreementUtils.dp2px(5)
            }
        }
        addView(tvCancel)
        tvSubmit = TextView(context).apply {
            setTextColor(PrivacyAgreementUtils.color_ff222222)
            gravity = Gravity.CENTER
            text = "同意"
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
            setBackground(btnBg)
            layoutParams = LayoutParams(
                0,
                LayoutParams.MATCH_PARENT, 1f
            ).apply {
                leftMargin = PrivacyAgreementUtils.dp2px(5)

            }
        }
        addView(tvSubmit)
        // The listener field is read at click time, so a callback set after construction is still
        // used.
        tvCancel.setOnClickListener {

            iAgreePrivacyAgreement?.onAgreePrivacyAgreement(false)
        }
        tvSubmit.setOnClickListener {

            iAgreePrivacyAgreement?.onAgreePrivacyAgreement(true)
        }


    }

    /**
     * A disabled view does not fire its click listener on touch, so the agree callback cannot be
     * triggered by tapping while this is false.
     */
    fun setSubmitBtnEnable(enable: Boolean) {
        tvSubmit.isEnabled = enable
    }


    /**
     * This initializer runs after the init block, resetting the field to null. Assigning it inside
     * init would therefore be lost.
     */
    private var iAgreePrivacyAgreement: IAgreePrivacyAgreement? = null

    fun setAgreePrivacyAgreementClickListener(iAgreePrivacyAgreement: IAgreePrivacyAgreement? = null) {
        this.iAgreePrivacyAgreement = iAgreePrivacyAgreement
    }


}
