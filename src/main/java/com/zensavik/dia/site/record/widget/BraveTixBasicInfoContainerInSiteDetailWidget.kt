/*
 * Site-detail card that lists filing records and links to a full record page. onContainerReady
 * sets the button from getAllBtn to open a route with the current hospitalId and adds a vertical
 * RecyclerView to the container. setRecordData then stores the id and sets the title with its
 * icon. It then either shows the empty state or attaches a new BasicInfoAdapter. setRecordData
 * relies on onContainerReady having created rvList first.
 */
package com.zensavik.dia.site.record.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res3.DrawableIds
import app.router3.RouterJumpUtils
import app.site.adapter.BasicInfoAdapter
import com.zensavik.dia.common.bean.site.ISiteBasicInfo
import com.zensavik.dia.site.base.widget.BaseSiteItemContainerInDetailWidget
import ui.recycler.DisplayUtils

class BraveTixBasicInfoContainerInSiteDetailWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseSiteItemContainerInDetailWidget(context, attrs, defStyleAttr) {
    private lateinit var rvList: RecyclerView
    /**
     * Empty until setRecordData runs. The click listener reads it at tap time, so a tap uses the
     * latest id rather than the one present when the listener was set.
     */
    private var hospitalId = ""

    override fun onContainerReady(linearLayout: LinearLayout) {
        super.onContainerReady(linearLayout)
        getAllBtn().apply {
            // Disables the button for 600 ms to ignore repeated taps
            this.setOnClickListener {
                this.isClickable = false
                RouterJumpUtils.openRoute(this@BraveTixBasicInfoContainerInSiteDetailWidget.context, "yysapp://inner/site/record", hospitalId, "")
                this.postDelayed({ this.isClickable = true }, 600)
            }
        }
        rvList = RecyclerView(context).apply {
            this.layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            this.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                this.leftMargin = DisplayUtils.dpToPx(15f)
                this.rightMargin = DisplayUtils.dpToPx(15f)
                this.topMargin = DisplayUtils.dpToPx(7f)
                this.bottomMargin = DisplayUtils.dpToPx(12f)
            }
            linearLayout.addView(this)
        }
    }

    fun setRecordData(data: List<ISiteBasicInfo>?, hospitalId: String) {
        // Stored before the empty check, so the button still routes with this id even when there
        // are no records.
        this.hospitalId = hospitalId
        setTitleWithIcon("备案信息", DrawableIds.icon_yys_site_record)
        if (data.isNullOrEmpty()) {
            setEmptyState(true)
            return
        }
        setEmptyState(false)
        rvList.adapter = BasicInfoAdapter(context, data)
    }
}
