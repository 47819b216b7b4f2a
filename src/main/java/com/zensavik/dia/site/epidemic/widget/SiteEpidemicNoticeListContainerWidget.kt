/*
 * Shows a titled list of notices inside a base container widget. onContainerReady creates one
 * backing list, an adapter that holds that same list, and a divided RecyclerView. setNotices then
 * changes the list in place, refreshes the adapter and switches the empty state. setNotices needs
 * onContainerReady to have run first, because noticeList is lateinit and would throw before then.
 */
package com.zensavik.dia.site.epidemic.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavik.dia.R
import com.zensavik.dia.common.bean.site.epidemic.IEpidemicNotice
import com.zensavik.dia.site.base.widget.BaseSiteItemContainerWidget
import decoration.DividerDecoration
import ui.recycler.DisplayUtils
import epidemic.notice.EpidemicNoticeAdapter

class SiteEpidemicNoticeListContainerWidget : BaseSiteItemContainerWidget {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    private var recyclerView: RecyclerView? = null
    /**
     * This one instance is shared with the adapter, so changes made in setNotices reach the list
     * without a new adapter.
     */
    private lateinit var noticeList: ArrayList<IEpidemicNotice>
    private var adapter: EpidemicNoticeAdapter? = null

    override fun onContainerReady(linearLayout: LinearLayout) {
        super.onContainerReady(linearLayout)
        noticeList = arrayListOf()
        adapter = EpidemicNoticeAdapter(context, noticeList)

        recyclerView = RecyclerView(getContext()).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerDecoration(
                ContextCompat.getDrawable(context, R.drawable.divider_05dp_color_ebebeb_height)
            ))
            // The label is needed because inside apply a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@SiteEpidemicNoticeListContainerWidget.adapter

            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                leftMargin = DisplayUtils.dpToPx(15f)
                rightMargin = DisplayUtils.dpToPx(15f)
                topMargin = DisplayUtils.dpToPx(5f)
            }

        }
        linearLayout.addView(recyclerView)
    }


    /**
     * When clear is true the list is replaced; otherwise new notices are appended. For example,
     * with 3 items held, passing 2 notices gives 5 when clear is false and 2 when it is true.
     * Passing null or an empty list only clears. The title is set on every call.
     */
    fun setNotices(notices: List<IEpidemicNotice>?, clear: Boolean) {
        setTitle("疫情通知")
        if (clear) noticeList.clear()
        if (!notices.isNullOrEmpty()) noticeList.addAll(notices)
        adapter?.notifyDataSetChanged()

        // The empty state follows the list after the merge, not the input, so an empty append
        // keeps earlier items showing.
        if (noticeList.isEmpty()) setEmptyState(true) else setEmptyState(false)
    }
}
