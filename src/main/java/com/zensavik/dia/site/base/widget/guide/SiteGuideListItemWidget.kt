/*
 * Adds a guide preview to a site detail container. When the container is ready, onContainerReady
 * appends a vertically scrolling RecyclerView with dividers and margins, and sets up the "all"
 * button. bindGuides then stores the route and hospital id that the button opens. It also builds
 * the title from the route plus count, and swaps in a new SiteGuideAdapter or shows the empty
 * state.
 */
package com.zensavik.dia.site.base.widget.guide

import site.guide.SiteGuideAdapter
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavik.dia.common.bean.site.guide.ISiteGuide
import com.zensavik.dia.site.base.widget.BaseSiteItemContainerWidget
import decoration.DividerDecoration
import app.resources9.CommonResources
import app.router3.RouterJumpUtils
import ui.recycler.DisplayUtils

class SiteGuideListItemWidget : BaseSiteItemContainerWidget {

    /**
     * Set only by bindGuides. Until then the button opens the route with empty values.
     */
    private var hospitalId = ""
    private lateinit var recyclerView: RecyclerView
    private var routingType: String = ""

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onContainerReady(linearLayout: LinearLayout) {
        super.onContainerReady(linearLayout)
        val rv = RecyclerView(context)
        rv.layoutManager = LinearLayoutManager(rv.getContext(), LinearLayoutManager.VERTICAL, false)
        rv.addItemDecoration(
            DividerDecoration(
                ContextCompat.getDrawable(
                    rv.getContext(),
                    CommonResources.divider_05dp_color_ebebeb_height
                )
            )
        )

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // DisplayUtils converts these dp values to pixels: 15 on each side and 5 on top.
        params.leftMargin = DisplayUtils.dpToPx(15f)
        params.rightMargin = DisplayUtils.dpToPx(15f)
        params.topMargin = DisplayUtils.dpToPx(5f)
        rv.layoutParams = params

        this.recyclerView = rv

        linearLayout.addView(rv)

        getAllBtn().text = "更多信息"
        getAllBtn().setOnClickListener {
            // Block repeated clicks until the delay has passed
            it.isClickable = false
            // Uses the routingType and hospitalId from the latest bindGuides call, not the values
            // present when the listener was set.
            RouterJumpUtils.openRoute(context, routingType, hospitalId, "")
            // Re-enables the button 600 ms after the click, on the view's own message queue.
            it.postDelayed({
                it.isClickable = true
            }, 600)
        }
    }

    /**
     * recyclerView is created in onContainerReady, so a call that reaches the non-empty branch
     * before then fails on the uninitialized lateinit.
     */
    fun bindGuides(datas: List<ISiteGuide>?, count: Int, routingType: String, hospitalId: String) {
        this.routingType = routingType
        this.hospitalId = hospitalId
        var s =
            if (TextUtils.equals(routingType, "yysapp://inner/site/ethical/guide")) {
                "伦理指南"
            } else if (TextUtils.equals(routingType, "site_guid")) {
                "机构指南"
            } else if (TextUtils.equals(routingType, "yysapp://inner/site/department/guide")) {
                "科室指南"
            } else {
                ""
            }
        // The count is appended only to a known title. For example, the ethics route with count 4
        // gets "(4)" added, while an unknown route keeps an empty title.
        if (s.isNotEmpty() && count != 0) {
            s += "($count)"
        }

        // With a count of 0 the button is hidden, so the full list cannot be opened from here.
        if (count == 0) {
            getAllBtn().visibility = View.GONE
        } else {
            getAllBtn().visibility = View.VISIBLE
        }

        if (datas == null || datas.isEmpty()) {
            setTitle(s)
            setEmptyState(true)
        } else {
            setEmptyState(false)
            setTitle(s)
            // A new adapter is built on each bind instead of reusing the previous one.
            recyclerView.adapter = SiteGuideAdapter(context, datas)
        }
    }
}
