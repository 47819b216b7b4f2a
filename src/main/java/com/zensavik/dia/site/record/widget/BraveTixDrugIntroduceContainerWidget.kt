/*
 * Card that shows a single basic-info entry through SiteBasicInfoAdapter2, in a RecyclerView added
 * by onContainerReady. onContainerReady must run before setViewData. The entry's own title heads
 * the card when it has one.
 */
package com.zensavik.dia.site.record.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.siteinfo.SiteBasicInfoAdapter2
import com.zensavik.dia.common.bean.site.ISiteBasicInfo
import com.zensavik.dia.site.base.widget.BaseSiteItemContainerWidget
import ui.recycler.DisplayUtils

class BraveTixDrugIntroduceContainerWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseSiteItemContainerWidget(context, attrs, defStyleAttr) {
    private lateinit var recyclerView: RecyclerView

    override fun onContainerReady(linearLayout: LinearLayout) {
        super.onContainerReady(linearLayout)
        recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                this.leftMargin = DisplayUtils.dpToPx(15f)
                this.rightMargin = DisplayUtils.dpToPx(15f)
                this.topMargin = DisplayUtils.dpToPx(9f)
                this.bottomMargin = DisplayUtils.dpToPx(17f)
            }
            linearLayout.addView(this)
        }
    }

    fun setViewData(data: ISiteBasicInfo?) {
        // Set before the null check so the empty state still has a header. A null entry, or a null
        // basicInfoTitle, falls back to the fixed default title.
        setTitle(data?.basicInfoTitle ?: "1期临床试验介绍")
        if (null == data) {
            setEmptyState(true)
            return
        }
        // An entry whose value is null or empty counts as empty even when it has a title, and the
        // previous adapter stays attached.
        if (data.basicInfoValue.isNullOrEmpty()) {
            setEmptyState(true)
        } else {
            setEmptyState(false)
            // The adapter takes a list, so the one entry is wrapped, giving a one-row list.
            recyclerView.adapter = SiteBasicInfoAdapter2(context, arrayListOf(data))
        }
    }
}
