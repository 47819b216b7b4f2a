/*
 * Shows a titled section holding one doctor card and an "all" button. onContainerReady attaches
 * the button's route handler and adds the SiteDoctorItemWidget to the container. bindData then
 * sets the title, the empty state and the card's click route. bindData reads the lateinit card, so
 * it must run after onContainerReady. Both click handlers make their view unclickable for 600 ms
 * to absorb repeated taps.
 */
package com.zensavik.dia.site.doctor.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zensavik.dia.common.bean.site.doctor.IDoctor
import com.zensavik.dia.site.base.widget.BaseSiteItemContainerInDetailWidget
import ui.recycler.DisplayUtils
import app.res.DrawableIds
import app.router3.RouterJumpUtils

class SiteDoctorContainerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSiteItemContainerInDetailWidget(context, attrs, defStyleAttr) {
    private lateinit var siteDoctorItemWidget: SiteDoctorItemWidget
    /**
     * Read when the button is clicked, not when it is wired, so the click uses the id from the
     * latest bindData call.
     */
    private var hospitalId: String = ""

    override fun onContainerReady(linearLayout: LinearLayout) {
        super.onContainerReady(linearLayout)
        getAllBtn().apply {
            setOnClickListener {
                // 防止重复点击，600ms 后恢复可点击
                isClickable = false
                // Opens the "site_doctor" route with the hospital id as parameter and an empty
                // URL.
                RouterJumpUtils.openRoute(this@SiteDoctorContainerWidget.context, "site_doctor", hospitalId, "")
                postDelayed({ isClickable = true }, 600L)
            }
        }

        siteDoctorItemWidget = SiteDoctorItemWidget(context).apply {
            // The 8 dp top and 15 dp bottom margins are converted to pixels so spacing stays the
            // same across screen densities.
            val lp = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = DisplayUtils.dpToPx(15f)
                topMargin = DisplayUtils.dpToPx(8f)
            }
            layoutParams = lp
        }
        linearLayout.addView(siteDoctorItemWidget)
    }

    fun bindData(total: Int, data: IDoctor?, hospitalId: String) {
        this.hospitalId = hospitalId
        // The count is appended only when it is non-zero; total 3 gives the base title followed by
        // "(3)".
        val title = if (total == 0) {
            "研究者"
        } else {
            "研究者($total)"
        }
        setTitleWithIcon(title, DrawableIds.icon_yys_site_doctor)
        // A null doctor only switches to the empty state; the card keeps its previous binding and
        // click listener.
        if (data == null) {
            setEmptyState(true)
        } else {
            setEmptyState(false)
            // Passing false hides the divider, since this section shows a single card.
            siteDoctorItemWidget.bindDoctor(data, false)
            siteDoctorItemWidget.apply {
                // The listener is replaced on every bind, so it always routes with the
                // routingType, parameter and URL of the latest doctor.
                setOnClickListener {
                    // 防止重复点击，600ms 后恢复可点击
                    isClickable = false
                    RouterJumpUtils.openRoute(
                        this@SiteDoctorContainerWidget.context,
                        data.routingType,
                        data.routingParameter,
                        data.routingUrl
                    )
                    postDelayed({ isClickable = true }, 600L)
                }
            }
        }
    }
}
