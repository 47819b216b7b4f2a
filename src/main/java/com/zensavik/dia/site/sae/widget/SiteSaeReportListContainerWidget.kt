/*
 * Builds a titled container that adds a vertical, divider-separated RecyclerView once the base
 * class reports its inner LinearLayout is ready. bindData later sets the title and either shows
 * the empty state or attaches a SiteGuideAdapter. recyclerView is lateinit, so onContainerReady
 * must run before bindData is called with a non-empty list. A null list and an empty list are
 * treated the same way.
 */
package com.zensavik.dia.site.sae.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import res.R
import com.zensavik.dia.common.bean.site.guide.ISiteGuide
import com.zensavik.dia.site.base.widget.BaseSiteItemContainerWidget
import site.guide.SiteGuideAdapter
import ui.recycler.DisplayUtils
import decoration.DividerDecoration

/**
 * SAE 报告列表容器控件
 */
class SiteSaeReportListContainerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSiteItemContainerWidget(context, attrs, defStyleAttr) {

    private lateinit var recyclerView: RecyclerView;

    override fun onContainerReady(container: LinearLayout) {
        super.onContainerReady(container)
        // This local variable shadows the field until it is assigned to it after setup.
        val recyclerView = RecyclerView(context);
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false);
        recyclerView.addItemDecoration(
            DividerDecoration(
                ContextCompat.getDrawable(
                    recyclerView.context,
                    R.drawable.divider_05dp_color_ebebeb_height
                ),
            ),
        );
        // The list spans the full width with wrapped height, 15dp margins on the left and right,
        // and 5dp above.
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DisplayUtils.dpToPx(15f);
        layoutParams.rightMargin = DisplayUtils.dpToPx(15f);
        layoutParams.topMargin = DisplayUtils.dpToPx(5f);
        recyclerView.layoutParams = layoutParams;

        this.recyclerView = recyclerView;
        container.addView(recyclerView);
    }

    fun bindData(hospitalName: String, siteGuide: List<ISiteGuide>?) {
        setTitle(hospitalName);
        // Here the adapter is left untouched, so only the empty state changes.
        if (null == siteGuide || siteGuide.isEmpty()) {
            setEmptyState(true);
        } else {
            setEmptyState(false);
            // Each non-empty bind creates a new adapter that replaces the previous one.
            recyclerView.adapter = SiteGuideAdapter(context, siteGuide);
        }
    }
}
