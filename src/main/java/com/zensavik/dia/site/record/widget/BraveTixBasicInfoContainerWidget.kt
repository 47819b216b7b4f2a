/*
 * Card that lists basic-info entries in a vertical RecyclerView, which onContainerReady adds to
 * the container. setViewData needs that step done first because rvList is lateinit.
 */
package com.zensavik.dia.site.record.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.site.adapter.BasicInfoAdapter
import com.zensavik.dia.common.bean.site.ISiteBasicInfo
import com.zensavik.dia.site.base.widget.BaseSiteItemContainerWidget
import ui.recycler.DisplayUtils

class BraveTixBasicInfoContainerWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseSiteItemContainerWidget(context, attrs, defStyleAttr){
    private lateinit var rvList: RecyclerView

    override fun onContainerReady(linearLayout: LinearLayout) {
        super.onContainerReady(linearLayout)
        rvList = RecyclerView(context).apply {
            this.layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            this.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                this.leftMargin = DisplayUtils.dpToPx(15f)
                this.rightMargin = DisplayUtils.dpToPx(15f)
                // These margins (5 dp top, 24 dp bottom, against 7 dp and 12 dp) are the only
                // layout difference from the site-detail variant's list.
                this.topMargin = DisplayUtils.dpToPx(5f)
                this.bottomMargin = DisplayUtils.dpToPx(24f)
            }
            linearLayout.addView(this)
        }
    }

    fun setViewData(data: List<ISiteBasicInfo>?) {
        setTitle("基础信息")
        // A null or empty list only switches on the empty state, and any adapter from an earlier
        // call stays attached. Each non-empty call attaches a fresh BasicInfoAdapter.
        if (data.isNullOrEmpty()) {
            setEmptyState(true)
            return
        }
        setEmptyState(false)
        rvList.adapter = BasicInfoAdapter(context, data)
    }
}
