/*
 * Shows a list of fan users, each row with nickname, fan count, follow time, a round avatar and a
 * follow-state button. The full bind fills every field. The payload bind refreshes only the fan
 * count and the follow button, which lets a follow change update a row without reloading the
 * avatar. The button is hidden on the row whose user id equals the signed-in user id from
 * GlobalData. Taps go through the inherited clickListener as the position plus "follow" or
 * "detail".
 */
package app.fans

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zensavik.dia.common.config.GlobalData
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import com.zensavik.dia.core.bean.v3910.UserFansFollowStatusManager
import com.zensavik.dia.core.bean.v3910.UserFansListBean
import ui.recycler.BaseRecyclerAdapter
import ui.recycler.BaseViewHolder
import app.user.binding.UserFansListItemBinding
import app.res8.DrawableRes

class UserFansAdapter : BaseRecyclerAdapter<UserFansListBean, UserFansAdapter.FansViewHolder> {

    constructor(context: Context, mDataList: List<UserFansListBean>) : super(context, mDataList)

    /**
     * Full bind: text fields come straight from the bean, and the avatar is loaded as a circle
     * with a small placeholder drawable.
     */
    override fun onBindViewHolder(holder: FansViewHolder, position: Int) {
        val bean = dataList[position]
        with(holder.binding) {
            name.text = bean.nickName
            fansCount.text = bean.fansCount
            registerTime.text = bean.followTime
            ImageLoaderUtil.loadCircleImage(
                avatar, bean.avatar, DrawableRes.icon_placeholder_small_circle
            )
            // Compares the stored int user id with the row's userId; when they match, the row is
            // the current user and gets no follow button or follow listener.
            if (GlobalData.getInstance().userIdUseInt == bean.userId) {
                followState.visibility = View.GONE
            } else {
                // Status already and status each get their own icons; any other value shows the
                // not-followed icon.
                followState.visibility = View.VISIBLE
                // 关注状态
                when (bean.followStatus) {
                    UserFansFollowStatusManager.UserFansFollowStatus.already -> {
                        followState.setImageResource(DrawableRes.icon_user_follow_already_v3910)
                    }

                    UserFansFollowStatusManager.UserFansFollowStatus.each -> {
                        followState.setImageResource(DrawableRes.icon_user_follow_each_v3910)
                    }

                    else -> {
                        followState.setImageResource(DrawableRes.icon_user_follow_not_v3910)
                    }
                }
                // Disable the view for 600 ms to ignore repeated taps
                followState.setOnClickListener {
                    followState.isClickable = false
                    clickListener?.invoke(position, "follow")
                    followState.postDelayed({ followState.isClickable = true }, 600)
                }
            }
            // Set on every row, including the current user's own, and reports "detail".
            holder.itemView.setOnClickListener {
                holder.itemView.isClickable = false
                clickListener?.invoke(position, "detail")
                holder.itemView.postDelayed({ holder.itemView.isClickable = true }, 600)
            }
        }
    }

    /**
     * Partial bind used with payloads: after the superclass call it rewrites only the fan count
     * and the follow button. The avatar and the other texts stay as last bound.
     */
    override fun onBindViewHolder(
        holder: FansViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        val bean = dataList[position]
        holder.binding.fansCount.text = bean.fansCount
        // 改变关注状态
        if (GlobalData.getInstance().userIdUseInt == bean.userId) {
            // Same visibility rule as the full bind, so a payload refresh cannot show a follow
            // button on the current user's own row.
            holder.binding.followState.visibility = View.GONE
        } else {
            holder.binding.followState.visibility = View.VISIBLE
            when (bean.followStatus) {
                UserFansFollowStatusManager.UserFansFollowStatus.already -> {
                    holder.binding.followState.setImageResource(DrawableRes.icon_user_follow_already_v3910)
                }

                UserFansFollowStatusManager.UserFansFollowStatus.each -> {
                    holder.binding.followState.setImageResource(DrawableRes.icon_user_follow_each_v3910)
                }

                else -> {
                    holder.binding.followState.setImageResource(DrawableRes.icon_user_follow_not_v3910)
                }
            }
            // The listener is set again with the same 600 ms lockout, so the button keeps working
            // after a payload-only refresh.
            holder.binding.followState.setOnClickListener {
                holder.binding.followState.isClickable = false
                clickListener?.invoke(position, "follow")
                holder.binding.followState.postDelayed({ holder.binding.followState.isClickable = true }, 600)
            }
        }
    }

    /**
     * Every row uses one layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FansViewHolder {
        return FansViewHolder(UserFansListItemBinding.inflate(inflater, parent, false))
    }

    /**
     * Keeps the inflated binding so both bind methods can reach the row's views.
     */
    class FansViewHolder(val binding: UserFansListItemBinding) : BaseViewHolder(binding)
}
