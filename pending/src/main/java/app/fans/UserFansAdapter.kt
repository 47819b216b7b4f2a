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

/**
 * Fans list; each row shows the follow state and reports taps as "follow" or "detail".
 */
class UserFansAdapter : BaseRecyclerAdapter<UserFansListBean, UserFansAdapter.FansViewHolder> {

    constructor(context: Context, mDataList: List<UserFansListBean>) : super(context, mDataList)

    override fun onBindViewHolder(holder: FansViewHolder, position: Int) {
        val bean = dataList[position]
        with(holder.binding) {
            name.text = bean.nickName
            fansCount.text = bean.fansCount
            registerTime.text = bean.followTime
            ImageLoaderUtil.loadCircleImage(
                avatar, bean.avatar, DrawableRes.icon_placeholder_small_circle
            )
            // The current user's own row gets no follow button.
            if (GlobalData.getInstance().userIdUseInt == bean.userId) {
                ivUserFollowState.visibility = View.GONE
            } else {
                ivUserFollowState.visibility = View.VISIBLE
                // 关注状态
                when (bean.followStatus) {
                    UserFansFollowStatusManager.UserFansFollowStatus.already -> {
                        ivUserFollowState.setImageResource(DrawableRes.icon_user_follow_already_v3910)
                    }

                    UserFansFollowStatusManager.UserFansFollowStatus.each -> {
                        ivUserFollowState.setImageResource(DrawableRes.icon_user_follow_each_v3910)
                    }

                    else -> {
                        ivUserFollowState.setImageResource(DrawableRes.icon_user_follow_not_v3910)
                    }
                }
                // Disable the view for 600 ms to ignore repeated taps
                ivUserFollowState.setOnClickListener {
                    ivUserFollowState.isClickable = false
                    clickListener?.onItemAction(position, "follow")
                    ivUserFollowState.postDelayed({ ivUserFollowState.isClickable = true }, 600)
                }
            }
            holder.itemView.setOnClickListener {
                holder.itemView.isClickable = false
                clickListener?.onItemAction(position, "detail")
                holder.itemView.postDelayed({ holder.itemView.isClickable = true }, 600)
            }
        }
    }

    /**
     * Partial rebind that refreshes only the fans count and follow state, whatever the payloads
     * hold.
     */
    override fun onBindViewHolder(
        holder: FansViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        val bean = dataList[position]
        holder.binding.fansCount.text = bean.fansCount
        // 改变关注状态
        if (GlobalData.getInstance().userIdUseInt == bean.userId) {
            holder.binding.ivUserFollowState.visibility = View.GONE
        } else {
            holder.binding.ivUserFollowState.visibility = View.VISIBLE
            when (bean.followStatus) {
                UserFansFollowStatusManager.UserFansFollowStatus.already -> {
                    holder.binding.ivUserFollowState.setImageResource(DrawableRes.icon_user_follow_already_v3910)
                }

                UserFansFollowStatusManager.UserFansFollowStatus.each -> {
                    holder.binding.ivUserFollowState.setImageResource(DrawableRes.icon_user_follow_each_v3910)
                }

                else -> {
                    holder.binding.ivUserFollowState.setImageResource(DrawableRes.icon_user_follow_not_v3910)
                }
            }
            // Set again here so the listener reports this bind's position.
            holder.binding.ivUserFollowState.setOnClickListener {
                holder.binding.ivUserFollowState.isClickable = false
                clickListener?.onItemAction(position, "follow")
                holder.binding.ivUserFollowState.postDelayed({ holder.binding.ivUserFollowState.isClickable = true }, 600)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FansViewHolder {
        return FansViewHolder(UserFansListItemBinding.inflate(inflater, parent, false))
    }

    class FansViewHolder(val binding: UserFansListItemBinding) : BaseViewHolder(binding)
}
