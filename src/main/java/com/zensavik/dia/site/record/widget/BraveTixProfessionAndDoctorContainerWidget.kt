/*
 * Card that lists filed professions with their main investigators, through a ProfessionAdapter in
 * a RecyclerView added by onContainerReady. setViewData sets the fixed title. It then shows the
 * empty state for a null or empty list, or attaches a new adapter for the given list. setViewData
 * must not be called before onContainerReady, because recyclerView is lateinit.
 */
package com.zensavik.dia.site.record.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.site.adapter.ProfessionAdapter
import com.zensavik.dia.common.bean.site.professions.IBraveTixProfessionAndDoctor
import com.zensavik.dia.site.base.widget.BaseSiteItemContainerWidget
import ui.recycler.DisplayUtils

class BraveTixProfessionAndDoctorContainerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSiteItemContainerWidget(context, attrs, defStyleAttr) {
    private lateinit var recyclerView: RecyclerView
    /**
     * Null until the first non-empty list arrives. It is then rebuilt from each later non-empty
     * list.
     */
    private var adapter: ProfessionAdapter? = null

    override fun onContainerReady(linearLayout: LinearLayout) {
        super.onContainerReady(linearLayout)
        recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Side margins are 4 dp here, against 15 dp in the other cards' lists.
                this.leftMargin = DisplayUtils.dpToPx(4f)
                this.rightMargin = DisplayUtils.dpToPx(4f)
                this.topMargin = DisplayUtils.dpToPx(7f)
                this.bottomMargin = DisplayUtils.dpToPx(1f)
            }
            linearLayout.addView(this)
        }
    }

    fun setViewData(data: List<IBraveTixProfessionAndDoctor>?) {
        setTitle("备案专业和主要研究者信息")
        // On this path the adapter and the rows it shows are left as they were; only the empty
        // state changes.
        if (data.isNullOrEmpty()) {
            setEmptyState(true)
            return
        }
        setEmptyState(false)
        // The first non-empty call builds the adapter from data and attaches it. Later calls only
        // build a new adapter from the new list and attach it.
        adapter.let {
            if (it == null) {
                adapter = ProfessionAdapter(context, data)
                recyclerView.adapter = adapter
            } else {
                adapter = ProfessionAdapter(context, data)
                recyclerView.adapter = adapter
            }
        }
    }
}
