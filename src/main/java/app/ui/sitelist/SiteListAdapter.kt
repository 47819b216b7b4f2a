/*
 * Binds SiteListBean items to site-search rows: logo, name, tag line, location, trial count,
 * divider and a highlighted look for the selected site. Selection is held in the two public fields
 * and applied again on every bind. Row taps go out through the base adapter's clickListener with
 * the row position.
 */
package app.ui.sitelist

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.res9.DrawableIds
import app.res9.ShapeIds
import app.site.binding.ItemMasterSiteSearchListBinding
import com.zensavik.dia.common.bean.site.SiteListBean
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import ui.recycler.BaseRecyclerAdapter

class SiteListAdapter(context: Context, mDataList: List<SiteListBean>) :
    BaseRecyclerAdapter<SiteListBean, SiteListViewHolder>(context, mDataList) {

    //选中的地点
    var selectedSite: SiteListBean? = null

    //选中的地点id
    var selectedSiteId: Int = 0

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: SiteListViewHolder, position: Int) {
        val beanX = dataList[position]

        //地点logo
        if (TextUtils.isEmpty(beanX.logo)) {
            // TextUtils.isEmpty treats null as empty, so a missing logo skips the loader and shows
            // the default drawable. The loader also gets that drawable as its fallback.
            holder.binding.ivSiteLogo.setImageResource(DrawableIds.site_default_logo)
        } else {
            ImageLoaderUtil.loadCircleImage(
                holder.binding.ivSiteLogo,
                beanX.logo,
                DrawableIds.site_default_logo
            )
        }
        holder.binding.tvSiteName.text = beanX.hospitalName
        // Null tags give an empty label, which hides the view. For example, tags ["A", "B"] give
        // "A | B".
        val tagsLabel: CharSequence = beanX.tags?.joinToString(" | ") ?: ""
        if (tagsLabel.isEmpty()) {
            holder.binding.tvSiteLevel.visibility = View.GONE
        } else {
            holder.binding.tvSiteLevel.visibility = View.VISIBLE
            holder.binding.tvSiteLevel.text = tagsLabel
        }
        //地址位置
        val siteLocation = beanX.siteLocation
        // Rows are reused, so each branch sets both the text and the icon. A row without a
        // location must clear the icon left over from an earlier item.
        if (siteLocation.isNotEmpty()) {
            holder.binding.tvSiteLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(
                DrawableIds.icon_location_20x24, 0, 0, 0
            )
            holder.binding.tvSiteLocation.text = siteLocation
        } else {
            holder.binding.tvSiteLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            holder.binding.tvSiteLocation.text = siteLocation
        }
        // The count and its label are hidden or shown together. Reused rows that were hidden
        // earlier need to be made visible again.
        if (beanX.trialNum == 0) {
            holder.binding.tvTrialCount.visibility = View.GONE
            holder.binding.tvTrialCountLabel.visibility = View.GONE
        } else {
            holder.binding.tvTrialCount.visibility = View.VISIBLE
            holder.binding.tvTrialCountLabel.visibility = View.VISIBLE
            holder.binding.tvTrialCount.text = beanX.trialNum.toString()
        }
        // On a match, selectedSite is replaced by the bound bean, so later binds compare against
        // this instance. The else branch resets all three views for reused rows.
        if (selectedSite?.id == beanX.id || beanX.id == selectedSiteId) {
            selectedSite = beanX
            holder.binding.llContent.setBackgroundResource(ShapeIds.shape_corner_4dp_solid_fffff9f7_stroke_ffffd5ca)
            holder.binding.flSiteLogoBg.setBackgroundResource(ShapeIds.shape_circular_stroke_ff2ab865)
            holder.binding.ivSiteSelectState.setImageResource(DrawableIds.icon_select_site_active)
        } else {
            holder.binding.llContent.setBackgroundResource(0)
            holder.binding.flSiteLogoBg.setBackgroundResource(ShapeIds.shape_circular_stroke_ffcccccc)
            holder.binding.ivSiteSelectState.setImageResource(DrawableIds.icon_select_site_normal)
        }

        // INVISIBLE rather than GONE keeps the divider's space on the last row.
        if (position == dataList.size - 1) {
            holder.binding.viewDivider.visibility = View.INVISIBLE
        } else {
            holder.binding.viewDivider.visibility = View.VISIBLE
        }
        // The listener captures the position at bind time and passes an empty string as the second
        // argument.
        holder.itemView.setOnClickListener {
            clickListener?.invoke(position, "")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SiteListViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding = ItemMasterSiteSearchListBinding.inflate(inflater, parent, false)
        return SiteListViewHolder(binding)
    }
}
