/*
 * A single-row notice bar: a one-line, ellipsized text with a leading icon that takes the spare
 * width, followed by an arrow icon. setNotice sets the visible text and separately stores the
 * content that a tap shows in TrainLiveStreamingNoticeDialog. A null or empty text hides the bar.
 * A tap opens the dialog only when the view's context is a FragmentActivity, because its support
 * fragment manager is needed to show it.
 */
package com.zensavik.dia.train.live.dialog

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.res18.DrawableIds
import app.ui.theme.ThemeColors
import ui.recycler.DisplayUtils

class TrainLiveStreamingNoticeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val noticeText: TextView
    /**
     * This is the dialog body, kept apart from the bar's own text. It may be null, and it is shown
     * as an empty string in that case.
     */
    private var noticeContent: String? = ""

    init {
        setPadding(DisplayUtils.dpToPx(13f), 0, DisplayUtils.dpToPx(11f), 0)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        noticeText = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            setTextColor(ThemeColors.textDeep)
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            // Zero width with weight 1 lets the text fill whatever the arrow leaves, so long text
            // is cut with an ellipsis rather than pushing the arrow off the row.
            layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            gravity = Gravity.CENTER_VERTICAL
            compoundDrawablePadding = DisplayUtils.dpToPx(4f)
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                DrawableIds.icon_yys_train_live_notice,
                0, 0, 0
            )
        }
        addView(noticeText)
        val arrowIconView = ImageView(context).apply {
            setImageResource(DrawableIds.icon_yys_train_live_notice_arrow)
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
        addView(arrowIconView)
        setOnClickListener(OnClickListener { onNoticeClicked(it) })
    }


    private fun onNoticeClicked(view: View) {
        showNoticeDialog()
    }

    private fun showNoticeDialog() {
        val content = noticeContent
        val context = getContext()
        // Any other context gets no dialog, and the tap is ignored.
        if (context is FragmentActivity) {
            TrainLiveStreamingNoticeDialog.newInstance(content ?: "")
                .show(
                    context.getSupportFragmentManager(),
                    "TrainLiveStreamingNoticeDialogFragment"
                )
        }
    }

    fun setNotice(text: String?, content: String?) {
        noticeContent = content
        // Content is stored even when the bar hides. setNotice(null, "x") hides the bar but keeps
        // "x", and setNotice("Notice", null) shows the bar while a tap opens an empty dialog.
        if (text == null || text.isEmpty()) {
            noticeText.text = ""
            visibility = GONE
        } else {
            noticeText.text = text
            visibility = VISIBLE
        }
    }


}
