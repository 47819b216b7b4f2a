/*
 * Shows a resume owner's basic profile as a bordered horizontal card. On the left is a fixed-width
 * column with a circular avatar and a bold name, then comes a thin vertical divider, then an area
 * holding gender/age/region, phone and email. init builds all child views, calling the two builder
 * methods in left-to-right order, because LinearLayout places children in the order they are
 * added. setViewData fills the views from a ResumeBasicInfoBean. The avatar, mobile and email,
 * however, come from GlobalData rather than from the bean.
 */
package com.zensavik.dia.resume.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zensavik.dia.common.bean.resume.ResumeBasicInfoBean
import com.zensavik.dia.common.config.GlobalData
import com.zensavik.dia.common.utils.DateUtils
import com.zensavik.dia.common.utils.SystemUtils
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import app.resource2.DrawableIds
import res.ShapeIds
import ui.recycler.DisplayUtils

class ResumeUserBasicInfoWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Shared color and size for the phone and email lines. The color string is parsed with
     * Color.parseColor each time it is applied.
     */
    private val textColor = "#ff666666"
    private val textSize = 14f
    /**
     * These lateinit views are assigned in the builder methods called from init, so they are set
     * before setViewData can run.
     */
    private lateinit var ivUserAvatar: ImageView
    private lateinit var tvNickName: TextView
    private lateinit var llSexAgeRegion: TextWithDotWidget
    private lateinit var tvMobile: TextView
    private lateinit var tvEmail: TextView

    init {
        this.orientation = HORIZONTAL
        background = ContextCompat.getDrawable(context, ShapeIds.shape_corners_3dp_stroke_ffebebeb)
        this.setPadding(0, DisplayUtils.dpToPx(15f), 0, DisplayUtils.dpToPx(15f))

        addAvatarAndNameViews()

        // The divider is 0.5dp wide and fills the card's height, minus 2.5dp at the top and at the
        // bottom. Its 20dp right margin spaces the contact area away from it.
        val verticalLine = View(context)
        verticalLine.layoutParams = LayoutParams(
            DisplayUtils.dpToPx(0.5f), LayoutParams.MATCH_PARENT
        ).also {
            it.topMargin = DisplayUtils.dpToPx(2.5f)
            it.bottomMargin = DisplayUtils.dpToPx(2.5f)
            it.rightMargin = DisplayUtils.dpToPx(20f)
        }
        verticalLine.setBackgroundColor(Color.parseColor("#ffebebeb"))
        addView(verticalLine)

        addContactViews()
    }

    private fun addContactViews() {
        // The FrameLayout overlays its three children in one box. The gender/age/region row sits
        // at the top (default gravity), the phone is centered vertically and the email sits at the
        // bottom, so the three lines spread over the frame's full height.
        val frameView = FrameLayout(context)
        frameView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(frameView)

        TextWithDotWidget(context).also {
            llSexAgeRegion = it
            it.layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
        frameView.addView(llSexAgeRegion)

        TextView(context).also {
            tvMobile = it
            tvMobile.setTextColor(Color.parseColor(textColor))
            tvMobile.textSize = textSize
            tvMobile.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
            ).also {
                it.gravity = Gravity.CENTER_VERTICAL
            }
            tvMobile.setMaxLines(1)
            tvMobile.ellipsize = TextUtils.TruncateAt.END
            tvMobile.compoundDrawablePadding = DisplayUtils.dpToPx(8.5f)
            tvMobile.setCompoundDrawablesRelativeWithIntrinsicBounds(
                DrawableIds.icon_yys_resume_user_phone, 0, 0, 0
            )
        }
        frameView.addView(tvMobile)

        TextView(context).also {
            tvEmail = it
            tvEmail.setTextColor(Color.parseColor(textColor))
            tvEmail.textSize = textSize
            tvEmail.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
            ).also {
                it.gravity = Gravity.BOTTOM
            }
            tvEmail.setMaxLines(1)
            tvEmail.ellipsize = TextUtils.TruncateAt.END
            tvEmail.compoundDrawablePadding = DisplayUtils.dpToPx(8.5f)
            tvEmail.setCompoundDrawablesRelativeWithIntrinsicBounds(
                DrawableIds.icon_yys_resume_user_email, 0, 0, 0
            )
        }
        frameView.addView(tvEmail)
    }

    private fun addAvatarAndNameViews() {
        val userInfoVG = LinearLayout(context)
        userInfoVG.orientation = VERTICAL
        userInfoVG.gravity = Gravity.CENTER_HORIZONTAL
        userInfoVG.layoutParams = LayoutParams(
            DisplayUtils.dpToPx(124f), LayoutParams.MATCH_PARENT
        )
        addView(userInfoVG)

        ImageView(context).also {
            ivUserAvatar = it
            ivUserAvatar.layoutParams = LayoutParams(
                DisplayUtils.dpToPx(50f), DisplayUtils.dpToPx(50f)
            )
        }
        userInfoVG.addView(ivUserAvatar)

        val userNameVG = LinearLayout(context)
        userNameVG.orientation = HORIZONTAL
        userNameVG.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        ).also {
            it.topMargin = DisplayUtils.dpToPx(12f)
            it.leftMargin = DisplayUtils.dpToPx(19.5f)
            it.rightMargin = DisplayUtils.dpToPx(19.5f)
        }
        userInfoVG.addView(userNameVG)

        // Width 0 with weight 1 makes the name fill the row between the 19.5dp margins. Long names
        // are then cut off with an ellipsis at the end instead of pushing the trailing edit icon
        // out of view.
        TextView(context).also {
            tvNickName = it
            tvNickName.setTextColor(Color.parseColor("#ff222222"))
            tvNickName.textSize = 18f
            tvNickName.layoutParams = LayoutParams(
                0, LayoutParams.WRAP_CONTENT, 1F
            )
            tvNickName.maxLines = 1
            tvNickName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tvNickName.ellipsize = TextUtils.TruncateAt.END
            tvNickName.gravity = Gravity.CENTER
            tvNickName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, DrawableIds.icon_edit_ffed5824, 0
            )
        }
        userNameVG.addView(tvNickName)
    }

    /**
     * The avatar is loaded on every call, even for a null bean. All other fields are only written
     * when the bean is non-null, so a null bean leaves any earlier text in place.
     */
    fun setViewData(bean: ResumeBasicInfoBean?) {
        ImageLoaderUtil.loadCircleImage(
            ivUserAvatar, GlobalData.getInstance().avatar, DrawableIds.icon_placeholder_small_circle
        )
        if (bean != null) {
            tvNickName.text = bean.name
            llSexAgeRegion.setViewData(
                bean.sexDetail,
                DateUtils.yearsBetween(bean.birthday, System.currentTimeMillis()).toString(),
                String.format("%s - %s", bean.provinceName, bean.cityName)
            )
            tvMobile.text = SystemUtils.phoneTransformStar(GlobalData.getInstance().mobile)
            tvEmail.text = GlobalData.getInstance().email
        }
    }
}
