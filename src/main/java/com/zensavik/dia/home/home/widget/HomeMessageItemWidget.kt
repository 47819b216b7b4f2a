/*
 * Builds a rounded card in code. A header row holds a bold title and an unread-count label with a
 * trailing arrow, and a vertical list of message rows sits below it. setMessages is the entry
 * point: it hides the whole card for a null or empty list, and otherwise updates the label and
 * rebuilds every row from scratch. Each row pairs a small avatar with a one-line title that is
 * ellipsized at the end.
 */
package com.zensavik.dia.home.home.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.res11.DrawableRes
import appresources.ShapeRes
import com.zensavik.dia.common.bean.message.MessageListBean
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import ui.recycler.DisplayUtils

class HomeMessageItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    private val unreadView: TextView
    private val listContainer: LinearLayout
    /**
     * A 12dp inset shared by the header padding and the row side margins, so the title and the
     * rows line up on the left.
     */
    private val paddingM = DisplayUtils.dpToPx(12f)

    init {
        orientation = VERTICAL
        setBackgroundResource(ShapeRes.shape_corner_9dp_solid_fffffff)
        val headerView = LinearLayout(context)
        headerView.orientation = HORIZONTAL
        headerView.gravity = Gravity.CENTER_VERTICAL
        addView(
            headerView, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        )
        val titleView = TextView(context)
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        titleView.setTextColor(Color.parseColor("#FF333333"))
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        titleView.setPadding(paddingM, paddingM, 0, DisplayUtils.dpToPx(10.5f))
        titleView.text = "最新消息"
        // Zero width with weight 1 lets the title take all spare width, which pushes the unread
        // label to the end of the header.
        headerView.addView(
            titleView, LayoutParams(
                0, LayoutParams.WRAP_CONTENT, 1f
            )
        )
        val unread = TextView(context)
        unread.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        unread.setTextColor(Color.parseColor("#FF999999"))
        unread.setPadding(paddingM, paddingM, DisplayUtils.dpToPx(9.5f), DisplayUtils.dpToPx(10.5f))
        unread.compoundDrawablePadding = DisplayUtils.dpToPx(4.5f)
        // A relative end drawable puts the arrow after the text and moves it to the other side in
        // right-to-left layouts.
        unread.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            DrawableRes.ic_home_arrow_right_ff999999,
            0
        )
        unread.gravity = Gravity.CENTER_VERTICAL
        unreadView = unread
        headerView.addView(
            unreadView, LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
        )

        val container = LinearLayout(context)
        container.orientation = VERTICAL
        listContainer = container
        addView(
            listContainer, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
            )
        )
    }

    fun setMessages(list: List<MessageListBean>?, systemMessageCount: Int?) {
        if (list.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        // The label is only updated when the list is non-empty; an empty list hides the card and
        // leaves the old label text as it was.
        updateUnreadCount(systemMessageCount)
        // Clearing the old rows first keeps repeated calls from adding duplicate rows.
        listContainer.removeAllViews()
        list.forEachIndexed { index, item ->
            val itemView = createMessageRow(item, index == list.size - 1)
            listContainer.addView(itemView)
        }
    }

    private fun updateUnreadCount(systemMessageCount: Int?) {
        // A null, zero or negative count yields an empty string, which hides the label; a count of
        // 5 produces text containing 5.
        val count = if (systemMessageCount != null && systemMessageCount > 0) {
            "还有" + systemMessageCount + "条未读消息"
        } else {
            ""
        }
        if (count.isEmpty()) {
            unreadView.visibility = GONE
        } else {
            unreadView.visibility = VISIBLE
            unreadView.text = count
        }
    }

    private fun createMessageRow(bean: MessageListBean, isLast: Boolean): LinearLayout {
        val itemView = LinearLayout(context)
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // Side margins come from the shared inset, so each row's avatar starts under the header
        // title's left padding.
        layoutParams.leftMargin = paddingM
        layoutParams.rightMargin = paddingM
        itemView.setPadding(
            0,
            0,
            0,
            if (isLast) {
                DisplayUtils.dpToPx(13.5f)
            } else {
                DisplayUtils.dpToPx(7.5f)
            }
        )
        itemView.layoutParams = layoutParams
        itemView.gravity = Gravity.CENTER_VERTICAL
        val iconView = ImageView(context)
        iconView.layoutParams = LinearLayout.LayoutParams(
            DisplayUtils.dpToPx(16.5f),
            DisplayUtils.dpToPx(16.5f)
        ).apply {
            rightMargin = DisplayUtils.dpToPx(5.5f)
        }
        itemView.addView(iconView)
        // Each avatar loads with the small circular placeholder and is sized 16.5dp square with a
        // 5.5dp gap before the title.
        ImageLoaderUtil.loadImage(iconView, bean.avatar, DrawableRes.icon_placeholder_small_circle)
        val title = TextView(context)
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        title.setTextColor(Color.parseColor("#FF666666"))
        title.maxLines = 1
        title.ellipsize = TextUtils.TruncateAt.END
        // A null title shows as empty text, so the row keeps its height beside the avatar.
        title.text = bean.title.orEmpty()
        itemView.addView(title)
        return itemView
    }
}
