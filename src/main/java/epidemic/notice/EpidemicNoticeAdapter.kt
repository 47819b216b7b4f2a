/*
 * Binds each epidemic notice to a list row showing its title and time, and opens the notice's
 * route when the row is tapped. Rows are inflated from SiteGuideListBinding2 and held by
 * EpidemicNoticeViewHolder, which exposes the binding to this adapter.
 */
package epidemic.notice

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.router3.RouterJumpUtils
import app.site.databinding.SiteGuideListBinding2
import com.zensavik.dia.common.bean.site.epidemic.IEpidemicNotice
import ui.recycler.BaseRecyclerAdapter

class EpidemicNoticeAdapter(context: Context, mDataList: List<IEpidemicNotice>) : BaseRecyclerAdapter<IEpidemicNotice, EpidemicNoticeViewHolder>(context, mDataList) {
    override fun onBindViewHolder(holder: EpidemicNoticeViewHolder, position: Int) {
        // dataList comes from BaseRecyclerAdapter, filled from the list passed to the constructor.
        val notice = dataList[position]
        holder.binding.tvSiteGuideTitle.text = notice.getEpidemicNoticeTitle()
        holder.binding.tvSiteGuideTime.text = notice.getEpidemicNoticeTime()
        // ignore repeated taps for 600 ms
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // While the row is not clickable, further taps do nothing until the delayed post
                // below turns clicks back on.
                holder.itemView.isClickable = false
                // The notice supplies the routing type, parameter and URL; how they are used is
                // left to RouterJumpUtils.
                RouterJumpUtils.openRoute(context,
                    notice.getRoutingType(),
                    notice.getRoutingParameter(),
                    notice.getRoutingUrl())
                holder.itemView.postDelayed({ holder.itemView.isClickable = true }, 600)
            }
        })

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpidemicNoticeViewHolder {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        val binding = SiteGuideListBinding2.inflate(inflater, parent, false)
        return EpidemicNoticeViewHolder(binding)
    }

}
