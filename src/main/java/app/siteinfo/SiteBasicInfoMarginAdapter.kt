/*
 * Renders ISiteBasicInfo rows with the same view-type mapping as SiteBasicInfoAdapter, but binds
 * no copy buttons. View type 102, 103 or any other value picks one of three holders, and
 * onBindViewHolder branches on the holder's class. In every kind, the content view gets an 8 dp
 * top margin when the title is non-empty and none when the title is null or empty. Route and call
 * taps make their view unclickable for 600 ms.
 */
package app.siteinfo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.router3.RouterJumpUtils
import app.site.databinding.ItemSiteBasicInfoWithNormalNoCopyBinding
import app.site.databinding.SiteBasicInfoWithPhoneNoCopyBinding
import app.site.databinding.SiteBasicInfoWithRichTextNoCopyBinding
import com.zensavik.dia.common.bean.site.ISiteBasicInfo
import site.SiteContactActions
import ui.recycler.DisplayUtils

/**
 * 站点基本信息列表（无复制按钮），有标题时内容上方留 8dp 间距
 */
class SiteBasicInfoMarginAdapter(context: Context, mDataList: List<ISiteBasicInfo>) : RecyclerView.Adapter<SiteInfoViewHolder>() {

    /**
     * Set only at construction; click handlers use it to route and to open the call dialog.
     */
    var context: Context = context
        private set
    private var dataList: List<ISiteBasicInfo> = mDataList
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Converted once when the adapter is built and reused for every titled row.
     */
    private val topMargin = DisplayUtils.dpToPx(8F)


    override fun onBindViewHolder(holder: SiteInfoViewHolder, position: Int) {

        val info = dataList[position]

        if (holder is BasicInfoTextViewHolder) {
            holder.binding.titleTextView.text = info.basicInfoTitle

            holder.binding.collapsibleWidget.setViewData(info.basicInfoValue)

            // The cast needs the widget's params to be LinearLayout.LayoutParams; any other type
            // throws. Both branches set the margin so that a recycled holder does not keep the
            // previous row's spacing.
            val layoutParams = holder.binding.collapsibleWidget.layoutParams as LinearLayout.LayoutParams
            if (info.basicInfoTitle.isNullOrEmpty()) {
                layoutParams.topMargin = 0
            } else {
                layoutParams.topMargin = topMargin
            }
            // Assigning the params back is what makes the view apply the changed margin.
            holder.binding.collapsibleWidget.layoutParams = layoutParams

        } else if (holder is MapInfoViewHolder) {
            holder.binding.tvSiteBasicInfoTitle.text = info.basicInfoTitle
            holder.binding.tvSiteBasicInfoValue.text = info.basicInfoValue

            val layoutParams = holder.binding.tvSiteBasicInfoValue.layoutParams as LinearLayout.LayoutParams
            if (info.basicInfoTitle.isNullOrEmpty()) {
                layoutParams.topMargin = 0
            } else {
                layoutParams.topMargin = topMargin
            }
            holder.binding.tvSiteBasicInfoValue.layoutParams = layoutParams

            // Replaced on every bind so the route uses the richUrl of the item currently bound.
            holder.binding.tvSiteBasicInfoSeeAll.setOnClickListener(object: View.OnClickListener {
                override fun onClick(view: View) {
                    holder.binding.tvSiteBasicInfoSeeAll.isClickable = false

                    RouterJumpUtils.openRoute(context, "md_web", "", info.richUrl)

                    holder.binding.tvSiteBasicInfoSeeAll.postDelayed({
                        holder.binding.tvSiteBasicInfoSeeAll.isClickable = true
                    }, 600)
                }
            })


        } else if (holder is PlainInfoViewHolder) {

            holder.binding.tvSiteBasicInfoTitle.text = info.basicInfoTitle

            // A null or empty phone hides the call action. This layout has no divider to toggle,
            // unlike the copyable adapter.
            if (info.basicTelephone.isNullOrEmpty()) {
                holder.binding.tvCallPhone.visibility = View.GONE
            } else {
                holder.binding.tvCallPhone.visibility = View.VISIBLE

                holder.binding.tvCallPhone.setOnClickListener(object: View.OnClickListener {
                    override fun onClick(view: View) {
                        holder.binding.tvCallPhone.isClickable = false
                        SiteContactActions.showCallPhoneDialog(context, info.basicTelephone)
                        holder.binding.tvCallPhone.postDelayed({
                            holder.binding.tvCallPhone.isClickable = true
                        }, 600)
                    }
                })
            }

            holder.binding.contentCollapsible.setViewData(info.basicInfoValue)


            // In this layout the margin goes on the phone container rather than on the content
            // widget.
            val layoutParams = holder.binding.llPhoneContainer.layoutParams as LinearLayout.LayoutParams
            if (info.basicInfoTitle.isNullOrEmpty()) {
                layoutParams.topMargin = 0
            } else {
                layoutParams.topMargin = topMargin
            }
            holder.binding.llPhoneContainer.layoutParams = layoutParams

        }

    }

    /**
     * 102 gives MapInfoViewHolder, 103 gives PlainInfoViewHolder, and any other value gives
     * BasicInfoTextViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SiteInfoViewHolder {
        var holder: SiteInfoViewHolder
        if (viewType == 102) {
            holder = MapInfoViewHolder(SiteBasicInfoWithRichTextNoCopyBinding.inflate(layoutInflater, parent, false))
        } else if (viewType == 103) {
          holder  =   PlainInfoViewHolder(SiteBasicInfoWithPhoneNoCopyBinding.inflate(layoutInflater, parent, false))
        } else {
            holder = BasicInfoTextViewHolder(ItemSiteBasicInfoWithNormalNoCopyBinding.inflate(layoutInflater, parent, false))
        }

        return holder
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Must match the constants in onCreateViewHolder. If 102 changed here alone, see-all rows
     * would get the basic text layout.
     */
    override fun getItemViewType(position: Int): Int {
        val info = dataList[position]
        if (info.basicInfoType == "see_all") {
            return 102
        } else if (info.basicInfoType == "address_phone_location") {
            return 103
        }

        return super.getItemViewType(position)
    }

}
