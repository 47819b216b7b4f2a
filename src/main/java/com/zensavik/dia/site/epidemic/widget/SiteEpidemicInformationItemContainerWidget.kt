/*
 * Adds a list section with an "all" button to a detail container; once the base class hands over
 * the container layout, the button is wired to open an in-app route. The list itself is a vertical
 * RecyclerView appended to that layout. Clicks on the button are turned off while the route opens
 * and turned back on 600 ms later.
 */
package com.zensavik.dia.site.epidemic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavik.dia.site.base.widget.BaseSiteItemContainerInDetailWidget
import ui.recycler.DisplayUtils
import app.router3.RouterJumpUtils

class SiteEpidemicInformationItemContainerWidget : BaseSiteItemContainerInDetailWidget {
    private var recyclerView: RecyclerView? = null
    private var titleText = ""

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    /**
     * Calls super first, then attaches the click handler and appends the RecyclerView. addView
     * places the list after any children already in linearLayout.
     */
    override fun onContainerReady(linearLayout: LinearLayout) {
        super.onContainerReady(linearLayout)

        val allBtn = getAllBtn()
        getAllBtn().setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                // Clicks are disabled before the route opens, so a second tap inside the 600 ms
                // window below is ignored until the posted runnable turns them back on.
                getAllBtn().isClickable = false

                // titleText and an empty string go to the route as its extra arguments.
                RouterJumpUtils.openRoute(
                    context,
                    "yysapp://inner/site/epidemic/information",
                    titleText,
                    ""
                )

                // Re-enable the button after 600 ms to avoid repeated clicks
                getAllBtn().postDelayed(object : Runnable {
                    override fun run() {
                        getAllBtn().isClickable = true
                    }
                }, 600L)
            }
        })

        // The list fills the width and wraps its height. dp margins are turned into pixels by
        // DisplayUtils: 15 dp on the sides and bottom, 12.5 dp on top.
        recyclerView = RecyclerView(getContext())
        recyclerView!!.layoutManager =
            LinearLayoutManager(recyclerView!!.context, LinearLayoutManager.VERTICAL, false)
        recyclerView!!.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = DisplayUtils.dpToPx(15f)
            rightMargin = DisplayUtils.dpToPx(15f)
            bottomMargin = DisplayUtils.dpToPx(15f)
            topMargin = DisplayUtils.dpToPx(12.5f)
        }
        linearLayout.addView(recyclerView)
    }
}
