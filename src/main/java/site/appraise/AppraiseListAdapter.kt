/*
 * Binds each appraise bean to a comment row with the author block, comment and like counts, and a
 * like icon and colour chosen by bean.isLike(). Taps are reported through the base class
 * clickListener with the row position and a type string: commentType for the row and appraiseType
 * for the like count. Each tap source locks itself for 600 ms. extraKey and extraValue are set by
 * the caller and handed to every row's content view on bind.
 */
package site.appraise

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.res12.DrawableRes
import app.ui.theme.ThemeColors
import com.zensavik.dia.common.bean.site.apprasie.SiteAppraiseListBean
import app.appraise.databinding.AppraiseItemBinding
import ui.recycler.BaseRecyclerAdapter

class AppraiseListAdapter(context: Context,mDataList: List<SiteAppraiseListBean>) : BaseRecyclerAdapter<SiteAppraiseListBean, AppraiseViewHolder>(context,mDataList) {
    /**
     * Applied only when a row is bound, so a change shows on rows bound after it.
     */
    var extraKey = ""
    var extraValue = ""

    override fun onBindViewHolder(holder: AppraiseViewHolder, position: Int) {
        val bean = dataList[position]
        // userId is converted to a string because setCommentInfo takes the id as text.
        holder.binding.appraiseContentInList.setCommentInfo(bean.avatar, bean.nickname, bean.commentTime, bean.comment,bean.userId.toString())
        holder.binding.appraiseContentInList.setExtraInfo(extraKey,extraValue)
        holder.binding.tvCommentCount.text = bean.getCommentCountStr()
        holder.binding.tvCommentAppraiseCount.text = bean.getLikeCountStr()
        // Both branches set the colour and the icon because recycled holders keep the last row's
        // look; setting only the liked case would leave liked styling on unliked rows.
        if (bean.isLike()) {
            holder.binding.tvCommentAppraiseCount.setTextColor(ThemeColors.accent)
            // The icon goes on the start side, and the zeros clear the top, end and bottom
            // drawables.
            holder.binding.tvCommentAppraiseCount.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.icon_yys_site_appraise_selected_fill, 0, 0, 0)
        } else {
            holder.binding.tvCommentAppraiseCount.setTextColor(ThemeColors.textGray)
            holder.binding.tvCommentAppraiseCount.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.icon_yys_site_appraise_normal, 0, 0, 0)
        }
        // ignore repeated taps for 600 ms
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                holder.itemView.isClickable = false
                // position is captured at bind time, and clickListener may be null, in which case
                // the tap only locks the row.
                clickListener?.invoke(position, commentType)
                holder.itemView.postDelayed({ holder.itemView.isClickable = true }, 600)
            }

        })
        // The count view has its own listener, so a tap on it reports appraiseType and does not
        // also fire the row's comment click.
        holder.binding.tvCommentAppraiseCount.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                holder.binding.tvCommentAppraiseCount.isClickable = false
                clickListener?.invoke(position, appraiseType)
                holder.binding.tvCommentAppraiseCount.postDelayed({ holder.binding.tvCommentAppraiseCount.isClickable = true }, 600)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppraiseViewHolder {
        val binding = AppraiseItemBinding.inflate(inflater, parent, false)
        return AppraiseViewHolder(binding)
    }

    /**
     * appraiseType is public so callers can compare it with the type passed to clickListener,
     * while commentType stays private.
     */
    companion object {
        private val commentType = "comment"
        val appraiseType = "appraise"
    }

}
