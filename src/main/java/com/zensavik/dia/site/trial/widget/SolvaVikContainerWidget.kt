/*
 * Shows a detail-page section that lists one hospital's trials. onContainerReady sets up the
 * header button's click handler and appends a vertical RecyclerView. setTrials later fills in the
 * title, the empty state and the adapter. setTrials also stores hospitalId and routingType, which
 * the click handler reads when the tap happens. onContainerReady must run before setTrials,
 * because setTrials assigns the lateinit rvList.
 */
package com.zensavik.dia.site.trial.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res2.DrawableIds
import app.router3.RouterJumpUtils
import com.zensavik.dia.common.bean.site.trial.ITrial
import com.zensavik.dia.site.base.widget.BaseSiteItemContainerInDetailWidget
import adapter.TrialListAdapter
import ui.recycler.DisplayUtils

/**
 * site trial
 * */
class SolvaVikContainerWidget : BaseSiteItemContainerInDetailWidget {

    private lateinit var rvList: RecyclerView

    /**
     * Both fields stay empty strings until setTrials runs, so a tap before then routes with empty
     * values.
     */
    private var hospitalId: String = ""
    private var routingType: String = ""

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onContainerReady(linearLayout: LinearLayout) {
        super.onContainerReady(linearLayout)
        getAllBtn().setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // 防抖
                getAllBtn().isClickable = false
                // The route gets hospitalId and routingType as they are at tap time, so it uses
                // the values from the latest setTrials call.
                RouterJumpUtils.openRoute(
                    context,
                    "site_trial",
                    hospitalId,
                    "",
                    RouterJumpUtils.buildRouterJson(routingType, hospitalId)
                )
                // Clickability comes back 600 ms after the tap, and taps inside that window are
                // dropped because the button was made unclickable first.
                view.postDelayed({
                    view.isClickable = true
                }, 600)
            }
        })

        // add recyclerView
        rvList = RecyclerView(context)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // 为子项设置边距
        layoutParams.leftMargin = DisplayUtils.dpToPx(15f)
        layoutParams.rightMargin = DisplayUtils.dpToPx(15f)
        layoutParams.topMargin = DisplayUtils.dpToPx(4f)
        layoutParams.bottomMargin = DisplayUtils.dpToPx(8f)
        rvList.layoutParams = layoutParams
        addView(rvList)

        rvList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    fun setTrials(
        trialCount: Int,
        trials: List<ITrial>?,
        routingType: String,
        hospitalId: String
    ) {
        this.hospitalId = hospitalId
        this.routingType = routingType
        // A count of 0 shows the bare title, and 3 gives "试验(3)". The count is shown as passed in
        // and is never checked against trials.size.
        setTitleWithIcon(
            if (trialCount == 0) "试验" else "试验($trialCount)",
            DrawableIds.icon_yys_site_trial
        )

        // A null list and an empty list both take the empty state, and any adapter set by an
        // earlier call stays on rvList.
        if (trials.isNullOrEmpty()) {
            setEmptyState(true)
        } else {
            setEmptyState(false)
            // Each call builds a new adapter instead of updating the old one, and gives it the
            // same routing type and hospital id the header button uses.
            val solvaVikListAdapter = TrialListAdapter(context, trials)
            solvaVikListAdapter.setRoutingType(routingType)
            solvaVikListAdapter.setHospitalId(hospitalId)
            rvList.adapter = solvaVikListAdapter
        }
    }
}
