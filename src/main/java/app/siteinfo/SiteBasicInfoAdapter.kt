/*
 * Shows a list of ISiteBasicInfo entries as RecyclerView rows in one of three layouts.
 * getItemViewType maps basicInfoType "see_all" to 102 and "address_phone_location" to 103, and
 * leaves every other type at the default. onCreateViewHolder inflates the binding for that number,
 * and onBindViewHolder fills it by checking the holder's class. Each title shows its copy button
 * when canCopy() allows it. Every tap handler here turns its view unclickable for 600 ms.
 */
package app.siteinfo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.router3.RouterJumpUtils
import app.site.databinding.ItemSiteBasicInfoWithNormalBinding
import app.site.databinding.SiteBasicInfoWithPhoneBinding
import app.site.databinding.SiteBasicInfoWithRichTextBinding
import com.zensavik.dia.common.bean.site.ISiteBasicInfo
import site.SiteContactActions

/**
 * 站点基本信息列表，标题带复制按钮；按 basicInfoType 选择普通、电话或查看全部样式
 */
class SiteBasicInfoAdapter(context: Context, mDataList: List<ISiteBasicInfo>) :
    RecyclerView.Adapter<SiteInfoViewHolder>() {

    /**
     * Readable from outside but set only at construction; the click handlers use it for the
     * clipboard, the call dialog and routing.
     */
    var context: Context = context
        private set
    /**
     * Held as passed; nothing in this adapter reassigns it, so getItemCount and every position
     * index read this same list.
     */
    private var dataList: List<ISiteBasicInfo> = mDataList
    /**
     * Built once from the constructor context and reused to inflate every row.
     */
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)


    override fun onBindViewHolder(holder: SiteInfoViewHolder, position: Int) {

        val info = dataList[position]

        // The holder's class, fixed in onCreateViewHolder by view type, decides which fields are
        // bound.
        if (holder is CopyableInfoViewHolder) {

            val titleLayout = holder.binding.titleWidget

            titleLayout.setTitleWithCopyVisible(info.basicInfoTitle, info.canCopy())

            // A new listener is set on every bind because holders are recycled, so the captured
            // info always belongs to the row now shown.
            titleLayout.getCopyBtn().setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // While isClickable is false the button ignores taps, so repeated taps within
                    // 600 ms do not copy again.
                    titleLayout.getCopyBtn().isClickable = false

                    SiteContactActions.copyToClipboard(context, info.basicInfoValue)

                    titleLayout.getCopyBtn().postDelayed(
                        { titleLayout.getCopyBtn().isClickable = true },
                        600
                    )
                }
            })

            holder.binding.collapsibleWidget.setViewData(info.basicInfoValue)

        } else if (holder is AddressPhoneViewHolder) {

            holder.binding.siteItemTitleWithCopy.setTitleWithCopyVisible(
                info.basicInfoTitle,
                info.canCopy()
            )

            holder.binding.siteItemTitleWithCopy.getCopyBtn().setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(view: View) {
                    holder.binding.siteItemTitleWithCopy.getCopyBtn().isClickable = false

                    // Unlike the other two row kinds, this copies basicTelephone rather than
                    // basicInfoValue.
                    SiteContactActions.copyToClipboard(context, info.basicTelephone)

                    holder.binding.siteItemTitleWithCopy.getCopyBtn().postDelayed(
                        { holder.binding.siteItemTitleWithCopy.getCopyBtn().isClickable = true },
                        600
                    )

                }
            })

            // Both branches set visibility because a recycled holder may still show the previous
            // row's state; a null or empty phone hides both the call action and its divider.
            if (info.basicTelephone.isNullOrEmpty()) {
                holder.binding.tvCallPhone.visibility = View.GONE
                holder.binding.viewLine.visibility = View.GONE
            } else {
                holder.binding.tvCallPhone.visibility = View.VISIBLE
                holder.binding.viewLine.visibility = View.VISIBLE

                holder.binding.tvCallPhone.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        holder.binding.tvCallPhone.isClickable = false

                        SiteContactActions.showCallPhoneDialog(
                            context,
                            info.basicTelephone
                        )

                        holder.binding.tvCallPhone.postDelayed(
                            { holder.binding.tvCallPhone.isClickable = true },
                            600
                        )

                    }
                })
            }


            // The body still shows basicInfoValue, even though the copy button copies the phone
            // number.
            holder.binding.contentCollapsible.setViewData(info.basicInfoValue)

        } else if (holder is SeeAllViewHolder) {
            holder.binding.siteItemTitleWithCopy.setTitleWithCopyVisible(
                info.basicInfoTitle,
                info.canCopy()
            )

            holder.binding.siteItemTitleWithCopy.getCopyBtn().setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(view: View) {

                    holder.binding.siteItemTitleWithCopy.getCopyBtn().isClickable = false

                    SiteContactActions.copyToClipboard(context, info.basicInfoValue)

                    holder.binding.siteItemTitleWithCopy.getCopyBtn().postDelayed(
                        { holder.binding.siteItemTitleWithCopy.getCopyBtn().isClickable = true },
                        600
                    )

                }
            })

            // See-all rows show the value as plain text, not through a collapsible widget.
            holder.binding.tvSiteBasicInfoValue.text = info.basicInfoValue

            holder.binding.tvSiteBasicInfoSeeAll.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {

                    holder.binding.tvSiteBasicInfoSeeAll.isClickable = false

                    // Opens the entry's richUrl under the "md_web" route.
                    RouterJumpUtils.openRoute(context, "md_web", "", info.richUrl)

                    holder.binding.tvSiteBasicInfoSeeAll.postDelayed(
                        { holder.binding.tvSiteBasicInfoSeeAll.isClickable = true },
                        600
                    )

                }
            })
        }

    }

    /**
     * viewType comes from getItemViewType. Any value other than 102 or 103, including the default,
     * gets the copyable normal layout. Each inflate passes the parent for layout params but does
     * not attach, because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SiteInfoViewHolder {
        if (viewType == 102) {
            return SeeAllViewHolder(
                SiteBasicInfoWithRichTextBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        } else if (viewType == 103) {
            return AddressPhoneViewHolder(
                SiteBasicInfoWithPhoneBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        } else {
            return CopyableInfoViewHolder(
                ItemSiteBasicInfoWithNormalBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * For example, "see_all" gives 102 and a SeeAllViewHolder, and "address_phone_location" gives
     * 103 and an AddressPhoneViewHolder. These numbers must match the ones checked in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val info = dataList[position]
        if (info.basicInfoType == "see_all") {
            return 102
        } else if (info.basicInfoType == "address_phone_location") {
            return 103
        }

        // Every other type falls to the adapter's default view type and so to the normal copyable
        // row.
        return super.getItemViewType(position)
    }

}
