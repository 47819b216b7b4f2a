/*
 * Shows a titled list of basic site info rows inside the container managed by
 * BaseSiteItemContainerWidget. onContainerReady receives the container's LinearLayout and adds a
 * vertical RecyclerView to it, with dividers and 15dp side margins. setData then sets the title
 * and either switches to the empty state or attaches an adapter built from the list. setData needs
 * onContainerReady to have run first, because recyclerView is lateinit and is only assigned there.
 */
package com.zensavik.dia.site.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources9.CommonResources
import app.siteinfo.SiteBasicInfoAdapter
import decoration.DividerDecoration
import com.zensavik.dia.common.bean.site.ISiteBasicInfo
import ui.recycler.DisplayUtils

/**
 * 场地详情的基础信息容器
 */
class SiteBasicInfoContainerWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseSiteItemContainerWidget(context, attrs, defStyleAttr) {

    private lateinit var recyclerView: RecyclerView
    override fun onContainerReady(linearLayout: LinearLayout) {
        super.onContainerReady(linearLayout)
        recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(DividerDecoration(ContextCompat.getDrawable(context, CommonResources.divider_05dp_color_ebebeb_height)))
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                leftMargin = DisplayUtils.dpToPx(15f)
                rightMargin = DisplayUtils.dpToPx(15f)
            }
        }
        linearLayout.addView(recyclerView)
    }

    /**
     * The title is set on every call and defaults to 基础信息. A null or empty list only turns on the
     * empty state and returns.
     */
    fun setData(dates: List<ISiteBasicInfo>?, title: String = "基础信息") {
        setTitle(title)
        if (dates.isNullOrEmpty()) {
            setEmptyState(true)
            return
        } else {
            setEmptyState(false)
            // Each non-empty call builds a new adapter from the list rather than updating the
            // existing one.
            recyclerView.adapter = SiteBasicInfoAdapter(context, dates)
        }
    }

}
