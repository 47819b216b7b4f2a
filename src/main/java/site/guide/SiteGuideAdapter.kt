/*
 * Shows site guide entries in a RecyclerView, writing each item's title and time into its binding
 * and attaching a click listener that opens the item's route through RouterJumpUtils. The listener
 * debounces clicks: it makes the row unclickable before routing and posts ClickRestoreRunnable to
 * make it clickable again after the given delay, which is 600 ms here.
 */
package site.guide

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.router3.RouterJumpUtils
import com.zensavik.dia.common.bean.site.guide.ISiteGuide
import ui.recycler.BaseRecyclerAdapter

class SiteGuideAdapter(context: Context, mDataList: List<ISiteGuide>) :
    BaseRecyclerAdapter<ISiteGuide, SiteGuideViewHolder>(context, mDataList) {
    override fun onBindViewHolder(holder: SiteGuideViewHolder, position: Int) {
        val data: ISiteGuide = dataList[position]
        holder.getBinding().tvSiteGuideTitle.text = data.siteGuideTitle
        holder.getBinding().tvSiteGuideTime.text = data.siteGuideTime
        val view: View = holder.itemView
        // A new listener is set on every bind, so a recycled view routes with the data of its
        // current position.
        view.setOnClickListener(SiteGuideClickListener(view, 600L, this, data))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SiteGuideViewHolder {
        val binding: app.site.databinding.SiteGuideListBinding2 =
            app.site.databinding.SiteGuideListBinding2.inflate(inflater, parent, false)
        return SiteGuideViewHolder(binding)
    }

    class SiteGuideClickListener(
        view: View,
        delay: Long,
        adapter: SiteGuideAdapter,
        siteGuide: ISiteGuide
    ) : View.OnClickListener {
        // 防抖动
        private val delay: Long
        private val clickedView: View
        private val adapter: SiteGuideAdapter
        private val siteGuide: ISiteGuide

        init {
            clickedView = view
            this.delay = delay
            this.adapter = adapter
            this.siteGuide = siteGuide
        }

        /**
         * Taps during the delay are not delivered as clicks because the view stays unclickable
         * until ClickRestoreRunnable runs.
         */
        override fun onClick(v: View?) {
            // 首先设置为不可点击
            clickedView.isClickable = false

            // 点击打开路由
            RouterJumpUtils.openRoute(
                this.adapter.context,
                siteGuide.routingType,
                siteGuide.routingParameter,
                siteGuide.routingUrl
            )

            // 重置点击状态
            clickedView.postDelayed(ClickRestoreRunnable(clickedView), delay)
        }

        class ClickRestoreRunnable(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }
}
