/*
 * Builds a screen header whose main title, subtitle, subtitle colour and icon come from XML
 * attributes, and setHeaderContent can replace all four later. Every constructor delegates to the
 * three-argument one, so the view fields are always assigned. That constructor reads and recycles
 * the styled attributes before it creates the child views. Both titles sit at fixed top margins
 * measured from the status bar height, and the icon is pinned to the bottom-end corner at a fixed
 * size.
 */
package com.zensavik.dia.tools.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.resources4.FontResIds
import app.resources4.StyleableRes
import com.zensavik.dia.common.utils.ScreenUtils
import ui.recycler.DisplayUtils

class ToolTopHeaderWidget  : FrameLayout {

    private val mainTitleView: TextView
    private val subTitleView: TextView
    private val iconView: ImageView
    private val mainTitleColor = Color.parseColor("#FF2A2737")
    private var subTitleColor: Int = 0
    private val statusBarHeight = ScreenUtils.getStatusBarHeightWithDefaultValue()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // 获取自定义属性

        val typedArray = context.obtainStyledAttributes(
            attrs,
            StyleableRes.ToolTopHeaderWidget,
            defStyleAttr, 0
        )
        // Missing title attributes become empty strings, so the TextViews never receive null text.
        val mainTitle = typedArray.getString(StyleableRes.ToolTopHeaderWidget_ToolTopHeaderWidget_mainTitle)?:""
        val subTitle = typedArray.getString(StyleableRes.ToolTopHeaderWidget_ToolTopHeaderWidget_subTitle)?:""

        // 通过 drawable 资源获取图标

        val imageDrawable = typedArray.getDrawable(StyleableRes.ToolTopHeaderWidget_ToolTopHeaderWidget_img)

        // Falls back to a fixed default colour when the attribute is absent. The result is kept in
        // subTitleColor so that setHeaderContent can overwrite it.
        subTitleColor = typedArray.getColor(
            StyleableRes.ToolTopHeaderWidget_ToolTopHeaderWidget_subTitleColor,
            Color.parseColor("#4DC0B3FF")
        )

        // Recycled right after the last read; the strings, drawable and colour already pulled out
        // stay usable for building the views below.
        typedArray.recycle()

        // 主标题
        mainTitleView = TextView(context).apply {
            setTextColor(mainTitleColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f)
            typeface = ResourcesCompat.getFont(context, FontResIds.alibabapuhuiti_heavy)
            text = mainTitle
        }
        var paddingStart = DisplayUtils.dpToPx(21F)
        addView(mainTitleView, LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = paddingStart
            // Offset by the status bar height so the text clears it. With a 24 px status bar at
            // density 1, the main title starts 69 px down and the subtitle sits 26.5 dp lower.
            topMargin = statusBarHeight + DisplayUtils.dpToPx(45f)
        })

        // 副标题
        subTitleView = TextView(context).apply {
            setTextColor(subTitleColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f)
            typeface = ResourcesCompat.getFont(context, FontResIds.alibabapuhuiti_heavy)
            text = subTitle
        }
        addView(
            subTitleView,
            LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = paddingStart
            topMargin = statusBarHeight + DisplayUtils.dpToPx(71.5f)
        })

        // 图标
        iconView = ImageView(context).apply {
            setImageDrawable(imageDrawable)
        }
        addView(iconView, LayoutParams(
            DisplayUtils.dpToPx(202.5f),
            DisplayUtils.dpToPx(159f),
            Gravity.BOTTOM or Gravity.END
        ))
    }

    // 动态设置标题和图标
    fun setHeaderContent(mainTitle: String, subTitle: String, imageRes: Int, bkColor: Int) {
        mainTitleView.text = mainTitle
        subTitleView.text = subTitle
        // bkColor becomes the subtitle text colour, and imageRes is loaded as a resource,
        // replacing any drawable given through XML.
        subTitleColor = bkColor
        subTitleView.setTextColor(subTitleColor)
        iconView.setImageResource(imageRes)
    }

}
