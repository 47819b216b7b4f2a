/*
 * Shows one site dynamic entry in a detail-page card under a titled header with an all button.
 * When the base class reports its container ready, onContainerReady wires the all button to the
 * dynamic list route and appends the inner item widget. bindData then hides the card for a null
 * entry. Otherwise it sets the title, clears the empty state, fills the inner widget and routes
 * its taps through the entry's own routing fields. bindData needs onContainerReady to have run
 * first, because detailWidget is only created there.
 */
package com.zensavik.dia.site.dynamic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.resources6.DrawableIds
import app.router3.RouterJumpUtils
import com.zensavik.dia.common.bean.site.dynamics.ISiteDynamic
import com.zensavik.dia.site.base.widget.BaseSiteItemContainerInDetailWidget
import ui.recycler.dp

class SiteDynamicItemContainerWidget : BaseSiteItemContainerInDetailWidget {

    /**
     * Assigned in onContainerReady; reading it in bindData before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var detailWidget: SiteDynamicItemInDetailWidget

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    )

    override fun onContainerReady(linearLayout: LinearLayout) {
        super.onContainerReady(linearLayout)
        val allButton = getAllBtn()
        allButton.setOnClickListener {
            // Clicks are turned off and turned back on 600 ms later, so a quick double tap opens
            // the route only once.
            allButton.isClickable = false
            // hospitalId is read when the tap happens, so it is the value from the latest bindData
            // call, or an empty string if bindData has not run.
            RouterJumpUtils.openRoute(context, "yysapp://inner/site/dynamic", hospitalId, "")
            allButton.postDelayed({
                allButton.isClickable = true
            }, 600)
        }
        val widget = SiteDynamicItemInDetailWidget(this.context)
        widget.layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).also {
                it.leftMargin = 15f.dp
                it.rightMargin = 15f.dp
                it.bottomMargin = 15f.dp
            }
        detailWidget = widget
        linearLayout.addView(widget)
    }

    /**
     * Stays an empty string until bindData stores a value; a null entry in bindData leaves it
     * unchanged.
     */
    private var hospitalId: String = ""

    fun bindData(
        count: Int,
        siteDynamic: ISiteDynamic?,
        hospitalId: String,
    ) {
        // A null entry hides the whole card and leaves the inner widget showing its previous data.
        if (siteDynamic == null) {
            this.visibility = View.GONE
            return
        }
        this.visibility = View.VISIBLE
        this.hospitalId = hospitalId

        var title = "中心动态"
        // A count of 0 keeps the plain title; a count of 3 gives "中心动态(3)".
        if (count != 0) title = "$title($count)"
        setTitleWithIcon(title, DrawableIds.icon_yys_site_dynamic)
        setEmptyState(false)

        detailWidget.setViewData(siteDynamic)

        // The listener is replaced on every bind, so a tap always routes with the most recently
        // bound entry.
        detailWidget.setOnClickListener {
            detailWidget.isClickable = false
            RouterJumpUtils.openRoute(
                this@SiteDynamicItemContainerWidget.context,
                siteDynamic.routingType,
                siteDynamic.routingParameter,
                siteDynamic.routingUrl
            )
            detailWidget.postDelayed({
                detailWidget.isClickable = true
            }, 600)
        }
    }
}
