/*
 * Binds each site contact into a list widget, passing the site id and name set through
 * setSiteInfo. Each row can toggle whether its full responsibility text is shown, and the whole
 * list refreshes afterwards.
 */
package contact

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.site.databinding.SiteContactsListBinding2
import com.zensavik.dia.common.bean.site.contact.ISiteContact
import ui.recycler.BaseRecyclerAdapter

class SiteContactAdapter(context: Context, mDataList: List<ISiteContact>) :
    BaseRecyclerAdapter<ISiteContact, SiteContactViewHolder>(context, mDataList) {
    /**
     * "0" and "" are used until setSiteInfo runs; setSiteInfo also restores them for null or empty
     * input.
     */
    private var siteId: String = "0"
    private var siteName: String = ""


    private fun toggleResponsibility(data: ISiteContact, adapter: SiteContactAdapter, view: View) {
        data.setResponsibilityShowState(!data.showAllResponsibility())
        // Flipping the flag on the data object alone does not redraw anything. A full refresh
        // rebinds every row, so the widget reads the new state.
        adapter.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SiteContactViewHolder, position: Int) {
        val data = dataList[position]
        holder.binding.siteContactsWidget.bindContact(data, siteId, siteName) { view ->
            toggleResponsibility(data, this, view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SiteContactViewHolder {
        val binding = SiteContactsListBinding2.inflate(inflater, parent, false)
        return SiteContactViewHolder(binding)
    }

    fun setSiteInfo(siteId: String?, siteName: String?) {
        this.siteId = if(siteId.isNullOrEmpty()) "0" else siteId
        this.siteName = if(siteName.isNullOrEmpty()) "" else siteName
    }
}
