/*
 * Builds the organization section of a site detail page. When the base container is ready, it
 * inflates a vertical list and a contact view into it, and bindData then fills or hides each part.
 * The title, the empty state and the all-button come from the base widget. The all-button opens an
 * information route for the hospitalId saved by the latest bindData call, then stays unclickable
 * for a short delay so repeated taps are ignored. onContainerReady must run before bindData,
 * because bindData reads the lateinit binding.
 */
package com.zensavik.dia.site.organization.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import res.DividerDrawables
import app.resources3.DrawableIds
import app.router3.RouterJumpUtils
import app.siteinfo.SiteBasicInfoMarginAdapter
import com.zensavik.dia.common.bean.site.ISiteBasicInfo
import com.zensavik.dia.common.bean.site.contact.ISiteContact
import com.zensavik.dia.site.base.widget.BaseSiteItemContainerInDetailWidget
import organizationbinding.SiteOrganizationContainerBinding

class SiteOrganizationItemContainerWidget: BaseSiteItemContainerInDetailWidget{
    /**
     * Assigned in onContainerReady; a bindData call before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var widgetSiteDetailOrganizationItemContainerBinding: SiteOrganizationContainerBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): super(context, attrs, defStyleAttr)

    override fun onContainerReady(linearLayout: LinearLayout) {
        super.onContainerReady(linearLayout)

        // The listener reads widget.hospitalId at click time, so a tap before bindData routes with
        // an empty id. The button stays unclickable for 600 ms after each tap.
        getAllBtn().setOnClickListener(AllButtonClickListener(getAllBtn(), 600L, this))

        widgetSiteDetailOrganizationItemContainerBinding = SiteOrganizationContainerBinding.inflate(LayoutInflater.from(context), linearLayout)
        widgetSiteDetailOrganizationItemContainerBinding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // Dividers at the beginning, middle and end space the edges of the container as well as
        // each gap between children.
        linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_BEGINNING or LinearLayout.SHOW_DIVIDER_MIDDLE or LinearLayout.SHOW_DIVIDER_END
        linearLayout.dividerDrawable = ContextCompat.getDrawable(context, DividerDrawables.divider_12dp_color_00000000_height)
    }

    /**
     * Read by the all-button listener; empty until bindData runs.
     */
    private var hospitalId = ""

    fun bindData(contact: ISiteContact?, info: ISiteBasicInfo?, hospitalId: String) {
        this.hospitalId = hospitalId
        setTitleWithIcon("机构信息", DrawableIds.icon_yys_site_organization)
        // If both are null, the empty state is shown and the method returns early, so the list and
        // contact keep whatever visibility an earlier call gave them.
        if (contact == null && info == null) {
            setEmptyState(true)
            return
        }

        setEmptyState(false)

        // Each part is shown only when its argument is non-null. For example, a null info with a
        // non-null contact hides the list and shows the contact.
        if (info != null) {
            widgetSiteDetailOrganizationItemContainerBinding.recyclerView.visibility = View.VISIBLE
            // Every bind replaces the old adapter with a new one that holds this single item.
            widgetSiteDetailOrganizationItemContainerBinding.recyclerView.adapter = SiteBasicInfoMarginAdapter(context, arrayListOf(info))
        } else {
            widgetSiteDetailOrganizationItemContainerBinding.recyclerView.visibility = View.GONE
        }

        if (contact != null) {
            widgetSiteDetailOrganizationItemContainerBinding.siteContact.visibility = View.VISIBLE
            widgetSiteDetailOrganizationItemContainerBinding.siteContact.bindContact(contact, hospitalId, "yysapp://inner/site/organization/contact")
        } else {
            widgetSiteDetailOrganizationItemContainerBinding.siteContact.visibility = View.GONE
        }
    }
    /**
     * Disables the button before routing, then posts the re-enable to the button after
     * delayMillis, so taps in that window do nothing.
     */
    private class AllButtonClickListener(private val allBtn: View, private val delayMillis: Long, private val widget: SiteOrganizationItemContainerWidget) : View.OnClickListener {
        override fun onClick(v: View?) {
            allBtn.isClickable = false
            RouterJumpUtils.openRoute(widget.context, "yysapp://inner/site/organization/information", widget.hospitalId, "")

            // 延时重新允许点击
            allBtn.postDelayed(ReenableClickRunnable(allBtn), delayMillis)
        }
    }

    /**
     * Posted by AllButtonClickListener to make the button clickable again once the delay ends.
     */
    private class ReenableClickRunnable(private val view: View) : Runnable {
        override fun run() {
            view.isClickable = true
        }
    }
}
