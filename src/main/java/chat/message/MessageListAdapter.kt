package chat.message

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.group.GroupMemberRoleCache
import com.tencent.imsdk.v2.V2TIMMessage
import ui.recycler.BaseRecyclerAdapter

/**
 * The discussion of a live room: each message as "[role] name: text".
 */
class MessageListAdapter(context: Context, dataList: List<V2TIMMessage>) :
    BaseRecyclerAdapter<V2TIMMessage, MessageListAdapter.MessageViewHolder>(context, dataList) {
    private var source = ""

    fun setSource(source: String) {
        this.source = source
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val text = TextView(context)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return MessageViewHolder(text)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val message = dataList[position]
        val role = GroupMemberRoleCache.getRole(message.sender)
        val name = if (message.nickName.isNullOrEmpty()) message.sender else message.nickName
        holder.text.text = (if (role.isEmpty()) "" else "[$role] ") + name + "：" + (message.textElem?.text ?: "")
    }

    class MessageViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
