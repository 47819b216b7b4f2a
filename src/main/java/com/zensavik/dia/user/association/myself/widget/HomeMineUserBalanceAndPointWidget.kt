/*
 * Shows the user's balance and points side by side on a rounded card, and opens the money page or
 * the sign page when one of them is tapped. Each jump tags "my_center" as its source in the router
 * JSON.
 */
package com.zensavik.dia.user.association.myself.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zensavik.dia.common.config.GlobalData
import app.user.binding.WidgetHomeMineUserBalanceAndPointBinding
import res.R
import app.router3.RouterJumpUtils

class HomeMineUserBalanceAndPointWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = WidgetHomeMineUserBalanceAndPointBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL

        setBackgroundResource(R.drawable.shape_corners_12dp_solid_ffffffff_stroke_ffededed)

        binding.balanceLayout.apply {
            setOnClickListener {
                // This uses the same 600 ms tap lock as the points cell, with clickability
                // restored by the posted action.
                isClickable = false
                openPage("my_money")
                postDelayed({ isClickable = true }, 600)
            }
        }
        binding.pointLayout.apply {
            setOnClickListener {
                isClickable = false
                // The URL is read at tap time, so a signUrl changed in GlobalData after init is
                // still picked up.
                var score_url: String = GlobalData.userConfigBean.signUrl
                openPage("my_sign_v390", url = score_url)
                postDelayed({ isClickable = true }, 600)
            }
        }
    }


    /**
     * routingParameter and url both default to empty strings, and the balance tap relies on both
     * defaults.
     */
    private fun openPage(type: String, routingParameter: String? = "",url: String? = "") {
        RouterJumpUtils.openRoute(
            context,
            type,
            routingParameter,
            url,
            RouterJumpUtils.buildRouterJson(
                "my_center",
                "",
                ""
            )
        )
    }

    fun setBalanceAndPoints(balance: String?, points: Int?) {
        binding.balanceText.text = balance ?: "0"
        // Points arrive as an Int and are shown as text, for example 42 becomes "42", while null
        // shows "0".
        binding.pointText.text = points?.toString() ?: "0"
    }
}
