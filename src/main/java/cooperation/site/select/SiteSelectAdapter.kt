/*
 * Shows site rows and lets the user toggle them into a selection map, up to a limit. Binding
 * paints each row's background from whether its id is in selectedSites and installs a throttled
 * click listener; a click runs onSiteClicked, which adds or removes the site, notifies the base
 * clickListener and redraws every row. The limit and map are read at each click and bind, so
 * setting them later only shows on rows bound afterwards.
 */
package cooperation.site.select

import android.annotation.SuppressLint
import android.content.Context
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import com.zensavik.dia.common.bean.IdAndName
import com.zensavik.dia.common.bean.site.SiteListBean
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import app.drawable.DrawableIds
import app.drawable.DrawableRes
import databinding2.IntentionSiteListItemBinding
import ui.recycler.BaseRecyclerAdapter
import ui.recycler.BaseViewHolder

//协作意愿卡-选择中心列表适配器
class SiteSelectAdapter(context: Context, mDataList: List<SiteListBean>) :
    BaseRecyclerAdapter<SiteListBean, SiteSelectAdapter.ViewHolder>(context, mDataList) {

    class ViewHolder(private val binding: IntentionSiteListItemBinding) :
        BaseViewHolder(binding) {
        fun getBinding():IntentionSiteListItemBinding{
            return binding
        }
    }

    //已选中心限制数量
    private var selectLimit = 20

    //已经选择的数据
    private var selectedSites = ArrayMap<Int, IdAndName>()


    fun setSelectLimit(value: Int) {
        selectLimit = value
    }

    /**
     * Keeps the caller's map object, not a copy, so clicks here change that same map and the
     * caller sees the selection directly.
     */
    fun setSelectedSites(sites: ArrayMap<Int, IdAndName>) {
        selectedSites = sites
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]

        holder.getBinding().descText.text = item.hospitalName ?: ""
        ImageLoaderUtil.loadCircleImage(
            holder.getBinding().logoImage,
            item.logo,
            DrawableIds.site_default_logo
        )

        //判断是否选中当前列表中心
        if (selectedSites[item.id] != null) {
            holder.getBinding().root.setBackgroundResource(
                DrawableRes.shape_corners_6dp_stroke_ffed5824_solid_ffffede7
            )
        } else {
            holder.getBinding().root.setBackgroundResource(
                DrawableRes.shape_corners_6dp_stroke_ffebebeb
            )
        }
        // A new listener is made on each bind and captures this bind's position, which
        // onSiteClicked then looks up in dataList.
        holder.getBinding().root.setOnClickListener(
            ThrottledClickListener(
                holder.getBinding().root,
                600L, // 延迟时间，单位为毫秒
                this, // 传递当前的SiteSelectAdapter实例
                position // 传递当前的位置
            )
        )
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = IntentionSiteListItemBinding.inflate(inflater, viewGroup, false)
        return ViewHolder(binding)
    }

    /**
     * 点击中心列表处理
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onSiteClicked(position: Int) {
        // getOrNull makes a position past the end of dataList return without changing anything.
        val item = dataList.getOrNull(position) ?: return

        //已选中则取消选中，未达上限则选中，否则提示已达上限
        if (selectedSites.containsKey(item.id)) {
            selectedSites.remove(item.id)
        } else if (selectedSites.size < selectLimit) {
            // Reached only below the limit: with the default 20, a 21st site fails the size check
            // (20 < 20 is false) and gets the toast instead.
            selectedSites[item.id] = IdAndName(item.id, item.hospitalName)
        } else {
            ToastUtils.showCenterToast(context, "当前中心选择已超过${selectLimit}家上限")
        }
        //通知外部选中状态已变化
        clickListener?.invoke(position, "")
        // The listener is told even when the limit toast was shown and nothing changed; every row
        // is redrawn because onBindViewHolder sets backgrounds from selectedSites.
        notifyDataSetChanged()
    }
    /**
     * Ignores repeat taps by disabling the row for delayMillis after each click, then re-enabling
     * it from a posted Runnable; a disabled view does not fire click listeners.
     */
    private class ThrottledClickListener(
        private val view: View,
        private val delayMillis: Long,
        private val adapter: SiteSelectAdapter,
        private val position: Int
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            view.isEnabled = false // 禁用视图的点击事件
            adapter.onSiteClicked(position) // 处理中心点击事件
            view.postDelayed(ReenableClickRunnable(view), delayMillis) // 在指定的延迟后重新启用点击事件
        }

        private class ReenableClickRunnable(private val view: View) : Runnable {
            override fun run() {
                view.isEnabled = true // 重新启用视图的点击事件
            }
        }
    }

}
