/*
 * Renders a list of ISiteBasicInfo entries in a RecyclerView, choosing one of three row layouts
 * from each entry's basicInfoType string. getItemViewType maps that string to a view-type int,
 * onCreateViewHolder inflates the matching binding and wraps it in a holder class, and
 * onBindViewHolder dispatches on the holder's class to fill in the value and wire up clicks. The
 * two listener classes disable their view on click and re-enable it after a delay, and both take
 * the Context from the adapter.
 */
package app.siteinfo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.router3.RouterJumpUtils
import app.site.databinding.ItemSiteBasicInfoWithNormalNoTitleBinding
import app.site.databinding.SiteBasicInfoWithPhoneNoTitleBinding
import app.site.databinding.SiteBasicInfoWithRichTextNoTitleBinding
import com.zensavik.dia.common.bean.site.ISiteBasicInfo
import site.SiteContactActions

class SiteBasicInfoAdapter2(var context: Context, private var mDataList: List<ISiteBasicInfo>) : RecyclerView.Adapter<SiteInfoViewHolder>() {

    /**
     * View-type ids for "see_all" and "address_phone_location" rows; any other basicInfoType falls
     * back to RecyclerView.Adapter's default view type, 0, which lands in the else branch of
     * onCreateViewHolder.
     */
    private val TYPE3 = 102
    private val TYPE4 = 103

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun getItemViewType(position: Int): Int {
        val siteBasicInfo = mDataList[position]
        return when (siteBasicInfo.basicInfoType) {
            "see_all" -> TYPE3

            "address_phone_location" -> TYPE4

            else -> super.getItemViewType(position)
        }
    }
    /**
     * Property initializers run at construction, so this inflater exists before RecyclerView calls
     * onCreateViewHolder, even though it is declared below getItemViewType.
     */
    private val layoutinflater: LayoutInflater = LayoutInflater.from(context)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SiteInfoViewHolder {
        var holder: SiteInfoViewHolder? = null
        when (viewType) {
            TYPE3 -> {
                val itemBinding = SiteBasicInfoWithRichTextNoTitleBinding.inflate(layoutinflater,parent,false)
                holder = SeeAllViewHolder2(itemBinding)
            }
            TYPE4 -> {
                val itemBinding = SiteBasicInfoWithPhoneNoTitleBinding.inflate(layoutinflater,parent,false)
                holder = PhoneInfoViewHolder(itemBinding)
            }
            else -> {
                val itemBinding = ItemSiteBasicInfoWithNormalNoTitleBinding.inflate(layoutinflater,parent,false)
                holder = SiteInfoViewHolder2(itemBinding)
            }
        }
        // Every branch of the when, including else, assigns holder, so this non-null assertion
        // cannot throw.
        return holder!!
    }
    override fun onBindViewHolder(holder: SiteInfoViewHolder, position: Int) {
        val siteBasicInfo = mDataList[position]
        // The holder classes mirror onCreateViewHolder: SeeAllViewHolder2 for TYPE3,
        // PhoneInfoViewHolder for TYPE4, SiteInfoViewHolder2 otherwise; any other holder class is
        // left unbound.
        when (holder) {
            is SeeAllViewHolder2 -> {
                (holder).binding.tvSiteBasicInfoValue.text = siteBasicInfo.basicInfoValue
                holder.binding.tvSiteBasicInfoSeeAll.apply {
                    // A new listener is set on every bind, replacing the previous item's, so a
                    // recycled row opens the richUrl of the item it currently shows.
                    setOnClickListener(SeeAllClickListener(this, 600L, this@SiteBasicInfoAdapter2, siteBasicInfo))
                }
            }

            is SiteInfoViewHolder2 -> {
                holder.binding.collapsibleWidget.setViewData(siteBasicInfo.basicInfoValue)
            }

            is PhoneInfoViewHolder -> {
                holder.binding.apply {
                    contentCollapsible.setViewData(siteBasicInfo.basicInfoValue)
                    val phoneNumber = siteBasicInfo.basicTelephone
                    // Null and "" both hide the divider and call button; the else branch must make
                    // them visible again because a recycled row may have been hidden for an
                    // earlier item.
                    if (phoneNumber.isNullOrEmpty()) {
                        viewLine.visibility = View.GONE
                        tvCallPhone.visibility = View.GONE
                    } else {
                        viewLine.visibility = View.VISIBLE
                        tvCallPhone.visibility = View.VISIBLE
                        tvCallPhone.setOnClickListener(CallPhoneClickListener(tvCallPhone, 600L, this@SiteBasicInfoAdapter2, siteBasicInfo))
                    }
                }
            }
        }
    }

    // The clicked view stays disabled for delayMillis to ignore repeated taps.
    class SeeAllClickListener(private val view: View, private val delayMillis: Long, private val adapter: SiteBasicInfoAdapter2, private val info: ISiteBasicInfo) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Debounce: with delayMillis 600, a second tap within 600 ms reaches a non-clickable
            // view and is ignored until SeeAllReenableRunnable runs.
            view.setClickable(false)
            // Opens the "md_web" route with an empty second argument and this entry's richUrl.
            RouterJumpUtils.openRoute(adapter.context, "md_web", "", info.richUrl)
            view.postDelayed(SeeAllReenableRunnable(view), delayMillis)
        }

        class SeeAllReenableRunnable(private val view: View) : Runnable {
            override fun run() {
                view.setClickable(true)
            }
        }
    }

    /**
     * Same disable-then-reenable pattern as SeeAllClickListener, but it opens the call dialog for
     * the entry's telephone.
     */
    class CallPhoneClickListener(private val view: View, private val delayMillis: Long, private val adapter: SiteBasicInfoAdapter2, private val info: ISiteBasicInfo) : View.OnClickListener {
        override fun onClick(v: View?) {
            view.setClickable(false)
            SiteContactActions.showCallPhoneDialog(adapter.context, info.basicTelephone)
            view.postDelayed(CallReenableRunnable(view), delayMillis)
        }

        class CallReenableRunnable(private val view: View) : Runnable {
            override fun run() {
                view.setClickable(true)
            }
        }
    }
}
