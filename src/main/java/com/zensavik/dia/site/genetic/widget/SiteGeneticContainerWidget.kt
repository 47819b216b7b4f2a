/*
 * Renders a site detail section with a basic info list, a contact block and an "all" button that
 * opens the genetic route for the current hospital id. onContainerReady inflates the layout into
 * the container and sets up the list and dividers. bindData must come after it, because it uses
 * the lateinit binding. The hospital id saved by bindData is read later by the button's click
 * listener.
 */
package com.zensavik.dia.site.genetic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavik.dia.common.bean.site.ISiteBasicInfo
import com.zensavik.dia.common.bean.site.contact.ISiteContact
import com.zensavik.dia.site.base.widget.BaseSiteItemContainerInDetailWidget
import geneticbinding.WidgetSiteGeneticContainerBinding
import resources.DividerIds
import app.resources.DrawableIds
import app.router3.RouterJumpUtils
import app.siteinfo.SiteBasicInfoMarginAdapter

class SiteGeneticContainerWidget : BaseSiteItemContainerInDetailWidget {

    /**
     * Holds the id from the last bindData call; a tap before any bindData routes with an empty
     * string.
     */
    private var hospitalId = ""

    private lateinit var binding: WidgetSiteGeneticContainerBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(
        context,
        attr,
        defStyle
    )

    override fun onContainerReady(container: LinearLayout) {
        super.onContainerReady(container)

        val allButton = getAllBtn()
        allButton.setOnClickListener {
            // Ignore repeated taps until the delay has passed
            allButton.isClickable = false
            // hospitalId is read when the tap happens, so a later bindData changes the target.
            RouterJumpUtils.openRoute(
                context,
                "yysapp://inner/site/genetic",
                hospitalId,
                ""
            )
            allButton.postDelayed({ allButton.isClickable = true }, 600L)
        }

        // Passing container as parent attaches the inflated views to it.
        binding = WidgetSiteGeneticContainerBinding.inflate(LayoutInflater.from(context), container)
        binding.siteBasicInfo.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        container.setDividerDrawable(
            ContextCompat.getDrawable(
                context,
                DividerIds.divider_12dp_color_00000000_height
            )
        )

        // Combining the three flags puts the divider before the first child, between children and
        // after the last.
        container.setShowDividers(
            LinearLayout.SHOW_DIVIDER_MIDDLE
                        or LinearLayout.SHOW_DIVIDER_BEGINNING
                        or LinearLayout.SHOW_DIVIDER_END
        )
    }

    /**
     * Example: a null basic info with a non-null contact hides the list and shows the contact. If
     * both are null, only the empty state is set, and the two child views keep their old
     * visibility.
     */
    fun bindData(
        iSiteBasicInfo: ISiteBasicInfo?,
        iSiteContact: ISiteContact?,
        hospitalId: String
    ) {
        this.hospitalId = hospitalId
        setTitleWithIcon("遗传办信息", DrawableIds.icon_yys_site_genetic)

        if (iSiteBasicInfo == null && iSiteContact == null) {
            setEmptyState(true)
        } else {
            setEmptyState(false)

            if (iSiteBasicInfo == null) {
                binding.siteBasicInfo.visibility = GONE
            } else {
                binding.siteBasicInfo.visibility = VISIBLE
                // Each call builds a fresh adapter over a one-item list.
                binding.siteBasicInfo.adapter = SiteBasicInfoMarginAdapter(
                    context,
                    arrayListOf(iSiteBasicInfo)
                )
            }

            if (iSiteContact == null) {
                binding.siteContact.visibility = GONE
            } else {
                binding.siteContact.visibility = VISIBLE
                binding.siteContact.bindContact(
                    iSiteContact,
                    hospitalId,
                    "yysapp://inner/site/genetic/contact"
                )
            }
        }
    }
}
