/*
 * Binds SiteListBean rows into item views: logo, name with an appointment icon, update dot,
 * certified badge, joined tags, follow icon, location, trial count, and task and epidemic notes.
 * Views whose data is empty are hidden or blanked. Each conditional view is set in both branches,
 * so a recycled holder does not keep the previous row's state. Taps are reported through the base
 * class's clickListener with a tag: "" for a row tap, "follow" for the follow button, and
 * "long_event" for a long press when that is enabled. A row tap also opens the site detail route,
 * carrying the adapter's province and city.
 */
package app.site

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.res9.DrawableIds
import app.router3.RouterJumpUtils
import app.site.binding.ItemSiteListV3910Binding
import com.zensavik.dia.common.bean.site.SiteListBean
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import ui.recycler.BaseRecyclerAdapter
import ui.recycler.BaseViewHolder

/**
 * The adapter keeps province and city only to pass them along as route parameters. Both default to
 * empty strings.
 */
class SiteListAdapter : BaseRecyclerAdapter<SiteListBean, SiteListAdapter.SiteViewHolder> {
    /**
     * This flag is read only at bind time, so changing it affects rows bound after the change.
     */
    private var longClickEnabled = false
    private var provinceName = ""
    private var cityName = ""

    constructor(context: Context, dataList: List<SiteListBean>) : super(context, dataList)

    fun getCityName(): String {
        return cityName
    }

    fun getProvinceName(): String {
        return provinceName
    }

    fun setLongClickEnabled(enabled: Boolean) {
        this.longClickEnabled = enabled
    }

    fun setProvinceName(provinceName: String) {
        this.provinceName = provinceName
    }

    fun setCityName(cityName: String) {
        this.cityName = cityName
    }


    /**
     * Returning true consumes the long press, so Android does not deliver the ordinary
     * item click when the finger lifts.
     */
    private fun onItemLongClick(pos: Int, it: View): Boolean {
            // The tap is reported with the "long_event" tag if a listener exists. The press is
            // consumed even when clickListener is null.
            clickListener?.invoke(pos, "long_event")
        return true
    }

    override fun onBindViewHolder(holder: SiteViewHolder, position: Int) {
        // The position indexes dataList directly, and the same position is captured by each
        // listener created below.
        val data = dataList[position]
        //中心logo
        ImageLoaderUtil.loadCircleImage(
            holder.binding.ivSiteLogo,
            data.logo,
            DrawableIds.site_default_logo
        )

        //中心名称
        holder.binding.tvSiteName.text = data.hospitalName
        //预约标识
        if (data.isAppointment)
            // With the appointment flag set, the icon goes in the end slot. Otherwise all four
            // slots are cleared, so a recycled view does not keep the icon.
            holder.binding.tvSiteName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                DrawableIds.site_appointment_icon_font,
                0
            )
        else
            holder.binding.tvSiteName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )

        //是否显示红点
        if (data.showRedDot)
            // The dot is shown or removed on every bind for the same recycling reason.
            holder.binding.viewSiteHasUpdate.visibility = View.VISIBLE
        else
            holder.binding.viewSiteHasUpdate.visibility = View.GONE
        //是否已认证
        if (data.entry)
            holder.binding.ivSiteAuthentication.visibility = View.VISIBLE
        else
            holder.binding.ivSiteAuthentication.visibility = View.GONE
        //标签
        val tags = data.tags?.joinToString(" | ") ?: ""
        // Tags are joined with " | ", so ["A", "B"] gives "A | B". A null list and an empty list
        // both give "", which hides the view.
        if (tags.isEmpty()) {
            holder.binding.tvSiteTag.visibility = View.GONE
        } else {
            holder.binding.tvSiteTag.visibility = View.VISIBLE
            holder.binding.tvSiteTag.text = tags
        }

        //是否关注
        if (data.follow)
            holder.binding.ibSiteFollow.setImageResource(DrawableIds.site_list_follow)
        else
            holder.binding.ibSiteFollow.setImageResource(DrawableIds.site_list_unfollow)
        //地址
        if (data.siteLocation.isEmpty()) {
            // INVISIBLE, unlike GONE, keeps the view's space, so rows without a location keep the
            // same layout.
            holder.binding.tvSiteLocation.visibility = View.INVISIBLE
        } else {
            holder.binding.tvSiteLocation.visibility = View.VISIBLE
            holder.binding.tvSiteLocation.text = data.siteLocation
        }
        //项目在研
        if (data.trialNum == 0) {
            // A count of 0 hides the group but keeps its space. The text is also cleared, so a
            // recycled row shows no old count.
            holder.binding.groupTrialCount.visibility = View.INVISIBLE
            holder.binding.tvSolvaVikCount.text = ""
        } else {
            holder.binding.groupTrialCount.visibility = View.VISIBLE
            holder.binding.tvSolvaVikCount.text = data.trialNum.toString()
        }
        //任务&&流行病
        val taskTitle = data.taskTitle
        val eqNoticeTitle = data.eqNoticeTitle
        // The extra-info block is gone only when both titles are null or empty. Otherwise each of
        // its two lines is shown or hidden on its own.
        if (taskTitle.isNullOrEmpty() && eqNoticeTitle.isNullOrEmpty()) {
            holder.binding.llExtraInfo.visibility = View.GONE
        } else {
            holder.binding.llExtraInfo.visibility = View.VISIBLE
            if (!taskTitle.isNullOrEmpty()) {
                holder.binding.tvSiteTask.text = taskTitle
                holder.binding.tvSiteTask.visibility = View.VISIBLE
            } else {
                holder.binding.tvSiteTask.visibility = View.GONE
            }
            if (!eqNoticeTitle.isNullOrEmpty()) {
                holder.binding.tvSiteEpidemicSituation.text = eqNoticeTitle
                holder.binding.tvSiteEpidemicSituation.visibility = View.VISIBLE
            } else {
                holder.binding.tvSiteEpidemicSituation.visibility = View.GONE
            }
        }
        //点击进入中心详情
        holder.itemView.setOnClickListener(
            ItemClickListener(
                holder.itemView,
                600L,
                this,
                position,
                data
            ))

        if (longClickEnabled) {
            // This listener, like the click listeners, is rebuilt on every bind with this bind's
            // position.
            holder.itemView.setOnLongClickListener { onItemLongClick(position, it) }
        }
        //关注或取消关注
        holder.binding.ibSiteFollow.setOnClickListener(
            FollowClickListener(
                holder.binding.ibSiteFollow,
                600L,
                this,
                position
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SiteViewHolder {
        // The view is inflated with the base class's inflater and attachToParent false, because
        // RecyclerView attaches item views itself.
        val binding = ItemSiteListV3910Binding.inflate(inflater, parent, false)
        return SiteViewHolder(binding)

    }

    companion object

    class SiteViewHolder(val binding: ItemSiteListV3910Binding) :
        BaseViewHolder(binding) {

    }

    /**
     * Row tap handler. The tap is reported before navigation. The site id is passed to the
     * "md_hospital_detail" route as a string, with the adapter's province and city built into the
     * route JSON.
     */
    class ItemClickListener(
        val itemView: View,
        val delay: Long,
        val adapter: SiteListAdapter,
        val pos: Int,
        val data: SiteListBean,
    ) : View.OnClickListener {
        override fun onClick(it: View) {
            // While isClickable is false, further taps on the row are ignored. The adapter passes
            // 600, so a second tap within 600 ms after this one does nothing.
            itemView.isClickable = false
            adapter.clickListener?.invoke(pos, "")
            RouterJumpUtils.openRoute(
                adapter.context,
                "md_hospital_detail",
                data.id.toString(),
                "",
                RouterJumpUtils.buildRouterJson(
                    adapter.getProvinceName(),
                    adapter.getCityName(),
                    "",
                )
            )
            // The reset runs on the view's own message queue after delay milliseconds and makes
            // the row tappable again.
            itemView.postDelayed(ItemResetRunnable(itemView), delay)
        }

        class ItemResetRunnable(val itemView: View) : Runnable {
            override fun run() {
                itemView.isClickable = true
            }

        }
    }

    /**
     * Here itemView is the follow button, not the row, so only the button is locked. The follow
     * change itself is left to whoever handles the "follow" tag.
     */
    class FollowClickListener(
        val itemView: View,
        val delay: Long,
        val adapter: SiteListAdapter,
        val pos: Int,
    ) : View.OnClickListener {
        override fun onClick(it: View) {
            itemView.isClickable = false
            adapter.clickListener?.invoke(
                pos,
                "follow"
            )
            // The button is re-enabled after delay milliseconds, 600 from the adapter, which
            // blocks repeat taps in that window.
            itemView.postDelayed(FollowResetRunnable(itemView), delay)
        }

        class FollowResetRunnable(val itemView: View) : Runnable {
            override fun run() {
                itemView.isClickable = true
            }

        }
    }


}
