/*
 * Builds a horizontal header row: a bold title on the left that takes all spare width, and a
 * "查看全部" text with a trailing arrow on the right. The title text and a routing string come from
 * XML attributes read once in init. Tapping the right-hand text opens that route through
 * RouterJumpUtils, but only when it is non-empty. The text is then disabled and made clickable
 * again 600 ms later by TitleReenableRunnable.
 */
package com.zensavik.dia.home.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.res11.DrawableRes
import homeres.Styleable
import app.router3.RouterJumpUtils
import ui.recycler.DisplayUtils

class HomeRecommendTitleWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // 标题
    private val titleView: TextView

    // 查看全部
    private val moreView: TextView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Both attributes may come back null when they are not set in XML; they are read into
        // locals before ta.recycle(), because the TypedArray must not be used after it is
        // recycled.
        val ta = context.obtainStyledAttributes(attrs, Styleable.HomeRecommendTitleWidget, defStyleAttr, 0)
        val title = ta.getString(Styleable.HomeRecommendTitleWidget_title)
        val routingType = ta.getString(Styleable.HomeRecommendTitleWidget_routing_type)
        ta.recycle()

        // The same 15 dp padding is shared: the title has only left and top padding, and the
        // "more" text also gets right padding so it sits clear of the row edge.
        val padding = DisplayUtils.dpToPx(15f)
        titleView = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            setTextColor(Color.parseColor("#FF222222"))
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setPadding(padding, padding, 0, 0)
            text = title
        }
        // Width 0 with weight 1 makes the title fill all remaining width, which pushes moreView to
        // the end of the row.
        addView(
            titleView,
            LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        )
        moreView = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            setTextColor(Color.parseColor("#FFED5824"))
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            compoundDrawablePadding = DisplayUtils.dpToPx(5f)
            gravity = Gravity.CENTER_VERTICAL
            // The arrow is set as the relative end drawable, so it follows the text in both
            // left-to-right and right-to-left layouts, with 5 dp between them.
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableRes.arrow_right_ffed5824, 0)
            setPadding(padding, padding, padding, 0)
            text = "查看全部"
        }
        addView(
            moreView,
            LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        // routingType is captured once here, so the listener keeps using the value read at
        // construction.
        moreView.setOnClickListener(TitleMoreClickListener(moreView, 600, routingType, context))
    }

    private class TitleMoreClickListener(
        private val button: View?,
        private val delay: Long,
        private val routingType: String?,
        private val context: Context
    ) : View.OnClickListener {
        /**
         * The text is disabled even when routingType is null or empty; in that case no route
         * opens, but taps are still blocked for the delay.
         */
        override fun onClick(v: View) {
            // 禁用点击
            button?.isClickable = false

            context.let { ctx ->
                if (!routingType.isNullOrEmpty()) {
                    // Passes empty strings for the two middle arguments and a router JSON built
                    // from the fixed "app_home_page" value plus two empty strings.
                    RouterJumpUtils.openRoute(
                        ctx,
                        routingType,
                        "",
                        "",
                        RouterJumpUtils.buildRouterJson(
                            "app_home_page",
                            "",
                            ""
                        )
                    )
                }
            }

            // 延迟一段时间后重新启用点击
            button?.apply {
                this.postDelayed(TitleReenableRunnable(this), delay)
            }

        }
    }

    /**
     * Only restores clickability; the nullable view makes run a no-op when no view was given.
     */
    private class TitleReenableRunnable(private val button: View?) : Runnable {
        override fun run() {
            // 在延迟一段时间后重新启用点击
            button?.isClickable = true
        }
    }


}
