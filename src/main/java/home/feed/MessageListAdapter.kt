/*
 * Binds each MessageListBean to a message list row: the avatar is loaded as a circle image or
 * falls back to a placeholder, an unread dot is shown or hidden, a title with a bold part is
 * built, text fields are copied, and a click is reported to clickListener. onCreateViewHolder
 * inflates the binding that the ViewHolder carries, and onBindViewHolder fills it for each
 * position. The two private span helpers are used only when building the title.
 */
package home.feed

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import app.databinding.MessageListItemBinding
import res.R
import com.zensavik.dia.common.bean.message.MessageListBean
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import ui.recycler.BaseRecyclerAdapter
import ui.recycler.BaseViewHolder

/**
 * 消息列表适配器
 */
class MessageListAdapter(context: Context, mDataList: List<MessageListBean>) :
    BaseRecyclerAdapter<MessageListBean, MessageListAdapter.ViewHolder>(context, mDataList) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MessageListItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val messageListBean = dataList[position]
        if (!TextUtils.isEmpty(messageListBean.avatar)) {
            ImageLoaderUtil.loadCircleImage(
                holder.binding.ivUserAvatar,
                messageListBean.avatar,
                R.drawable.icon_placeholder_small_circle
            )
        } else {
            // Setting the placeholder here also clears any avatar left on a recycled row from an
            // earlier item.
            holder.binding.ivUserAvatar.setImageResource(R.drawable.icon_placeholder_small_circle)
        }
        // Only isread == 1 hides the dot. Any other value, such as 0, shows it. Both branches set
        // visibility so a reused row is always reset.
        if (messageListBean.isread == 1) {
            holder.binding.dot.visibility = View.GONE
        } else {
            holder.binding.dot.visibility = View.VISIBLE
        }

        // With a nickname, only the nickname is bold and the title follows it. Without one, the
        // whole title is bold.
        if (!TextUtils.isEmpty(messageListBean.nickname)) {
            holder.binding.tvMessageTitle.text =
                createBoldTitleSpan(
                    messageListBean.nickname,
                    messageListBean.title
                )
        } else {
            holder.binding.tvMessageTitle.text =
                createBoldSpan(messageListBean.title)
        }

        holder.binding.tvMessageDesc.text = messageListBean.content
        holder.binding.tvMessageTime.text = messageListBean.createTimeDetail
        // TextUtils.isEmpty covers both null and "". Writing "" clears text that a recycled row
        // may still hold.
        if (TextUtils.isEmpty(messageListBean.sourceData)) {
            holder.binding.tvMessageFrom.text = ""
        } else {
            holder.binding.tvMessageFrom.text = messageListBean.sourceData
        }


        // Debounced click: the item is disabled for 600 ms after each click
        val root = holder.binding.root
        root.setOnClickListener {
            root.isClickable = false
            // The listener gets the position captured when this row was bound, with "" as the
            // second argument.
            clickListener?.invoke(position, "")
            root.postDelayed({ root.isClickable = true }, 600L)
        }

    }

    class ViewHolder(val binding: MessageListItemBinding) : BaseViewHolder(
        binding
    )


    private fun createBoldSpan(text: String): SpannableString {
        val spannableString = SpannableString(text)
        /**
         * The span runs over the whole string. For an empty title it covers 0..0 and styles
         * nothing.
         */
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD), 0, text.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    private fun createBoldTitleSpan(text: String, text2: String): SpannableString {
        // For nickname "Ann" and title "liked" the text is "Ann liked". The span 0..3 makes only
        // "Ann" bold, leaving the space and title plain.
        val spannableString = SpannableString("$text $text2")
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD), 0, text.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }
}
