/*
 * Shows a list of V2TIMMessage items in a recycler as chat rows. getItemViewType returns 100 for
 * the user's own messages, and onCreateViewHolder turns 100 into an ImageMessageViewHolder and any
 * other type into a TextMessageViewHolder. onBindViewHolder then shows or hides a role tag based
 * on GroupMemberRoleCache and fills the avatar, name, time and text through bindCommon. After
 * layout it posts a width fit for the name. Tapping an avatar opens a user homepage route that
 * carries the source field, and the avatar stays unclickable for a short delay after each tap.
 */
package chat.message

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.chat.group.GroupMemberRoleCache
import app.res18.DrawableIds
import app.res18.ShapeRes
import app.router3.RouterJumpUtils
import app.ui.theme.ThemeColors
import databinding.DocumentConverter
import databinding.ImageMessageBinding
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import com.tencent.imsdk.v2.V2TIMMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ui.recycler.BaseRecyclerAdapter
import ui.recycler.BaseViewHolder
import ui.recycler.DisplayUtils

class MessageListAdapter(context: Context,dataList: List<V2TIMMessage>) : BaseRecyclerAdapter<V2TIMMessage, BaseViewHolder>(context, dataList) {
  companion object

  /**
   * Passed into the route JSON on every avatar tap; it is still empty unless a caller assigns it
   * before the tap.
   */
  var source = ""
  /**
   * Takes a timestamp in seconds and multiplies it to milliseconds. It compares the message's
   * yyyy/MM/dd string with today's: a match shows only HH:mm:ss, and any other day shows
   * yyyy/MM/dd HH:mm:ss.
   */
  private fun formatTime(timeStamp: Long): String {
    val timeAtMillis: Long = timeStamp * 1000
    val format = SimpleDateFormat("yyyy/MM/dd", Locale.CHINA)
    return if (format.format(
        Date(
          timeAtMillis
        )
      ) == format.format(Date())
    ) {
      SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(
        Date(
          timeAtMillis
        )
      )
    } else SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA).format(
      Date(
        timeAtMillis
      )
    )
  }

  /**
   * Must only receive an ImageMessageViewHolder, or the cast throws. The name is compared against
   * the row's measured width plus 10dp of margin. Example: a 300px row, a 200px name, 60px of
   * time, a 40px tag and 30px of margin give 330 > 300, so the name gets width 0 and weight 1 and
   * shrinks into the leftover space; otherwise it wraps its content.
   */
  private fun fitNameSelf(holder: BaseViewHolder, data: V2TIMMessage){
    holder as ImageMessageViewHolder
    val llW = holder.binding.llNameRow.measuredWidth
    val nameW = holder.binding.tvUserName.paint.measureText(data.nickName?:"")
    val rbW = holder.binding.roleTag.measuredWidth
    val timeW = holder.binding.tvPublishTime.measuredWidth

    val nameHLp = holder.binding.tvUserName.layoutParams as LinearLayout.LayoutParams
    if(nameW>llW) {
      nameHLp.width = 0
      nameHLp.weight = 1f
    } else if(nameW+timeW+rbW+DisplayUtils.dpToPx(10f) > llW) {
      nameHLp.width = 0
      nameHLp.weight = 1f
    } else {
      nameHLp.width = ViewGroup.LayoutParams.WRAP_CONTENT
      nameHLp.weight = 0f
    }
    holder.binding.tvUserName.layoutParams = nameHLp
  }

  /**
   * Works like fitNameSelf, but it expects a TextMessageViewHolder, ignores the role tag width and
   * uses a 5dp margin.
   */
  private fun fitNameOther(holder: BaseViewHolder, data: V2TIMMessage){
    holder as TextMessageViewHolder
    val llW = holder.binding.llNameRow.measuredWidth
    val nameW = holder.binding.tvUserName.paint.measureText(data.nickName?:"")
    val timeW = holder.binding.tvPublishTime.measuredWidth
    val nameHLp = holder.binding.tvUserName.layoutParams as LinearLayout.LayoutParams
    if(nameW>llW) {
      nameHLp.width = 0
      nameHLp.weight = 1f
    }else if( nameW+timeW+DisplayUtils.dpToPx(5f)>llW) {
      nameHLp.width = 0
      nameHLp.weight = 1f
    }else{
      nameHLp.width = ViewGroup.LayoutParams.WRAP_CONTENT
      nameHLp.weight = 0f
    }
    holder.binding.tvUserName.layoutParams = nameHLp
  }
  /**
   * Null avatar, name or text fields become empty strings. A new listener is set on every bind, so
   * a recycled row always routes to the item it currently shows.
   */
  private fun bindCommon(item: V2TIMMessage, headerIcon: ImageView, nameView: TextView, timeView: TextView, msgBody: TextView) {
    ImageLoaderUtil.loadCircleImage(headerIcon, item.faceUrl?:"", DrawableIds.icon_placeholder_small_circle)
    nameView.text = item.nickName?:""
    nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12.0f)
    timeView.text = formatTime(item.timestamp)
    msgBody.text = item.textElem?.text?:""
    headerIcon.setOnClickListener(DebouncedClickListener(headerIcon,600L, headerIcon,item,this))
  }
  override fun getItemViewType(position: Int): Int {
    val item = dataList[position]
    return if (item.isSelf){
      100
    }else{
      super.getItemViewType(position)
    }
  }
  /**
   * Holders of any other class get nothing bound.
   */
  override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
    val item = (dataList[position])
    if(holder is ImageMessageViewHolder) {
        if(GroupMemberRoleCache.hasCustomRole(GroupMemberRoleCache.getSender(item))) {
              holder.binding.roleTag.visibility = View.VISIBLE
        }else {
              holder.binding.roleTag.visibility = View.GONE
        }
      bindCommon(item,
        holder.binding.ivUserAvatar,
        holder.binding.tvUserName,
        holder.binding.tvPublishTime,
        holder.binding.tvContent)
      // Posting defers the fit until after layout, when measuredWidth is filled in instead of
      // still zero.
      holder.binding.llNameRow.post { fitNameSelf(holder,item) }
    }
    else if (holder is TextMessageViewHolder) {
        if(GroupMemberRoleCache.hasCustomRole(GroupMemberRoleCache.getSender(item))) {
            holder.binding.roleTag.visibility = View.VISIBLE
              // Both branches set the role tag, text colour and background, so a recycled row
              // never keeps the previous sender's styling.
              holder.binding.tvContent.setTextColor(Color.WHITE)
              holder.binding.tvContent.setBackgroundResource(ShapeRes.bg_lecture_chat)
        }else {
              holder.binding.roleTag.visibility = View.GONE
              holder.binding.tvContent.setTextColor( ThemeColors.textDark)
              holder.binding.tvContent.setBackgroundResource(ShapeRes.bg_other_chat)
        }
      bindCommon(item,
        holder.binding.ivUserAvatar,
        holder.binding.tvUserName,
        holder.binding.tvPublishTime,
        holder.binding.tvContent)
      holder.binding.llNameRow.post { fitNameOther(holder,item)}
    }
  }

  class DebouncedClickListener(
    private val anchor: View,
    private val debounceMs: Long,
    private val imageView: ImageView,
    private val item: V2TIMMessage,
    private val adapter: MessageListAdapter
  ) : View.OnClickListener {

    override fun onClick(v: View?) {
      // Unclickable views ignore taps, so repeat taps are dropped until ReenableClickRunnable runs
      // debounceMs later (600 ms from bindCommon).
      anchor.isClickable = false
      RouterJumpUtils.openRoute(imageView.context,
        "md_user_homepage",
        item.sender,
        "",
        RouterJumpUtils.buildRouterJson("md_user_homepage_from_live",adapter.source,""))
      anchor.postDelayed(ReenableClickRunnable(anchor), debounceMs)
    }

    /**
     * Restores clickability on the anchor the listener disabled.
     */
    class ReenableClickRunnable(private val anchor: View) : Runnable {
      override fun run() {
        anchor.isClickable = true
      }
    }
  }
  /**
   * Any view type other than 100 falls through to the text layout.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    return if (viewType == 100) {
      ImageMessageViewHolder(ImageMessageBinding.inflate(inflater, parent, false))
    } else {
      TextMessageViewHolder(DocumentConverter.inflate(inflater, parent, false))
    }
  }
}
