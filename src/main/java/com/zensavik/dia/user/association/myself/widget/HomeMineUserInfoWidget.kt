/*
 * Builds the header of the mine page, showing the avatar, nickname, authentication state and a
 * sign entry, and sends its taps to other pages. Every tap goes through navigate, which tags the
 * route with "my_center" as its source page. Each tappable view disables itself on tap and
 * re-enables 600 ms later, so quick repeat taps open a route only once. setUserInfo and
 * setSignState can be called at any time after construction to refresh what the views show.
 */
package com.zensavik.dia.user.association.myself.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.res8.DrawableRes
import app.router3.RouterJumpUtils
import app.user.binding.WidgetHomeMineUserInfoBinding
import com.zensavik.dia.common.config.GlobalData
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import ui.recycler.DisplayUtils

class HomeMineUserInfoWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: WidgetHomeMineUserInfoBinding

    init {
        orientation = VERTICAL
        // This two-argument inflate attaches the inflated views directly to this widget, so the
        // vertical orientation set above applies to them.
        binding = WidgetHomeMineUserInfoBinding.inflate(LayoutInflater.from(context), this)

        binding.nameText.textSize = 19f
        binding.signText.textSize = 14f

        binding.authenticationGoIcon.layoutParams.let { layoutParams ->
            val widthPixels = resources.displayMetrics.widthPixels
            // The height scales with screen width at 50 px per 375 px of width; for example, a
            // 1080 px wide screen gives 1080 × 50 / 375 = 144 px. The width keeps its value from
            // the layout.
            layoutParams.height = (widthPixels * 50.0 / 375.0).toInt()
            // The params are assigned back so that the view picks up the changed height.
            binding.authenticationGoIcon.layoutParams = layoutParams
        }

        binding.avatarIcon.setOnClickListener {
            binding.avatarIcon.isClickable = false
            val userId = GlobalData.getInstance().userId
            // The user id goes in as navigate's actionType argument, and actionTarget is left
            // empty.
            navigate("md_user_homepage", userId)
            binding.avatarIcon.postDelayed({ binding.avatarIcon.isClickable = true }, 600)
        }

        binding.authenticationGoIcon.setOnClickListener {
            binding.authenticationGoIcon.isClickable = false
            navigate("md_user_identification_log")
            binding.authenticationGoIcon.postDelayed({ binding.authenticationGoIcon.isClickable = true }, 600)
        }

        binding.signLayout.setOnClickListener {
            binding.signLayout.isClickable = false
            // The sign page URL comes from the user config and goes in as actionTarget, with
            // actionType left empty.
            navigate("my_sign_v390", actionTarget = GlobalData.userConfigBean.signUrl)
            binding.signLayout.postDelayed({ binding.signLayout.isClickable = true }, 600)
        }

        // Child views with their own listeners handle their own taps. This listener catches taps
        // on the rest of the widget.
        this.setOnClickListener {
            this.isClickable = false
            navigate("my_info")
            this.postDelayed({ this.isClickable = true }, 600)
        }
    }

    // Opens the given route with "my_center" as the source page
    private fun navigate(routeUrl: String, actionType: String = "", actionTarget: String = "") {
        val routerJson = RouterJumpUtils.buildRouterJson("my_center", "", "")
        RouterJumpUtils.openRoute(context, routeUrl, actionType, actionTarget, routerJson)
    }

    fun setUserInfo(avatar: String, nickname: String, isAuthenticated: Boolean) {
        ImageLoaderUtil.loadCircleImage(binding.avatarIcon, avatar, DrawableRes.icon_placeholder_small_circle)
        binding.nameText.text = nickname

        if (isAuthenticated) {
            // 已认证状态：显示认证标签，隐藏去认证入口
            binding.authenticationLabelIcon.visibility = VISIBLE
            binding.authenticationGoIcon.visibility = GONE
        } else {
            // 未认证状态：隐藏认证标签，显示去认证入口
            binding.authenticationLabelIcon.visibility = GONE
            binding.authenticationGoIcon.visibility = VISIBLE
        }
    }

    fun setSignState(signed: Boolean) {
        if (signed) {
            // 已签到：隐藏图标，显示"已签到"文字，居中
            binding.signIcon.visibility = GONE
            binding.signText.text = "已签到"
            binding.signText.setPadding(0, 0, 0, 0)
            binding.signText.gravity = Gravity.CENTER
            // This relies on signText sitting in a FrameLayout, because the cast throws otherwise.
            // The signed state uses a 65 dp width, while the unsigned state uses 88 dp.
            binding.signText.layoutParams = (binding.signText.layoutParams as FrameLayout.LayoutParams).apply {
                width = DisplayUtils.dpToPx(65f)
            }
        } else {
            // 未签到：显示图标，显示"去签到"文字，靠右
            binding.signIcon.visibility = VISIBLE
            binding.signText.text = "去签到"
            binding.signText.setPadding(0, 0, DisplayUtils.dpToPx(10f), 0)
            binding.signText.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            binding.signText.layoutParams = (binding.signText.layoutParams as FrameLayout.LayoutParams).apply {
                width = DisplayUtils.dpToPx(88f)
            }

            // The animated sign icon is loaded each time the unsigned state is set. The signed
            // branch only hides the icon and does not clear it.
            ImageLoaderUtil.loadImage(binding.signIcon, "file:///android_asset/gif_yys_my_sign.gif", DrawableRes.icon_yys_my_sign)
        }
    }

    companion object
}
