/*
 * Shows message items in a RecyclerView and picks one of two row layouts for each item from its
 * message type: Site-type items get the reply row and all others get the message row.
 * getItemViewType, onCreateViewHolder and onBindViewHolder all depend on that same type, so the
 * holder class checked at bind time matches the layout inflated for that position.
 */
package app.ids

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zensavik.dia.R
import com.zensavik.dia.common.bean.message.EvdaRoBean
import evdaro.EvdaRoListItemBinding
import evdaro.EvdaRoReplayItemBinding
import ui.recycler.BaseRecyclerAdapter
import ui.recycler.BaseViewHolder
import ui.recycler.DisplayUtils

class MessageAdapter(context: Context, mDataList: List<EvdaRoBean.MsgListDTO>) :
    BaseRecyclerAdapter<EvdaRoBean.MsgListDTO, BaseViewHolder>(context, mDataList) {

    override fun getItemViewType(position: Int): Int {
        return dataList[position].messageTypeEnum.messageType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Only the Site type selects the reply layout; any other messageType value, including one
        // not listed here, falls through to the message layout.
        return if (viewType == EvdaRoBean.MessageType.Site.messageType) {
            ReplyViewHolder(
                EvdaRoReplayItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        } else {
            MessageViewHolder(
                EvdaRoListItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = dataList[position]
        // Each text field is set on every bind, with null replaced by an empty string, so a
        // recycled row never keeps text from its previous item.
        if (holder is MessageViewHolder) {
            holder.binding.contentText.text = item.messageContent ?: ""
            holder.binding.nickNameText.text = item.nickName ?: ""
            holder.binding.timeText.text = item.createTimeDetail ?: ""
            // Replied items hide the reply button, use the other dot drawable and indent the
            // divider by dpToPx(21f). The else branch undoes each of these, because rows are
            // recycled and a row that showed a replied item may next show an unreplied one.
            if (item.replyStatusEnum == EvdaRoBean.ReplyStatus.YES) {
                holder.binding.replyText.visibility = View.GONE
                holder.binding.dotView.setBackgroundResource(R.drawable.dot_ff1bb363)
                // The cast requires the divider's parent to be a LinearLayout and throws if the
                // layout places it in another kind of parent.
                val layoutParams = holder.binding.viewDivider.layoutParams as LinearLayout.LayoutParams
                layoutParams.leftMargin = DisplayUtils.dpToPx(21f)
                holder.binding.viewDivider.layoutParams = layoutParams
            } else {
                holder.binding.dotView.setBackgroundResource(R.drawable.dot_ffff5c09)
                holder.binding.replyText.visibility = View.VISIBLE
                // A new listener is set on each bind and replaces the previous one; it captures
                // the position at the moment of binding.
                holder.binding.replyText.setOnClickListener { v ->
                    onReplyClick(position, v)
                }
                val layoutParams = holder.binding.viewDivider.layoutParams as LinearLayout.LayoutParams
                layoutParams.leftMargin = 0
                holder.binding.viewDivider.layoutParams = layoutParams
            }

        } else if (holder is ReplyViewHolder) {
            holder.binding.timeText.text = "我的回复 ${item.createTimeDetail ?: ""}"
            holder.binding.contentText.text = item.messageContent ?: ""
        }
    }

    /**
     * Passes the captured position and an empty string to the base adapter's clickListener; the
     * view argument is not used, and nothing happens when no listener is set.
     */
    private fun onReplyClick(position: Int, v: View?) {
        clickListener?.invoke(position, "")
    }
}
