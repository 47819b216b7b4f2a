/*
 * Builds a title bar entirely in code: a back button at the start, a bold centered title, a bold
 * text button at the end and a thin divider along the bottom. All four are children of one
 * FrameLayout and are placed by layout gravity. The title comes from a styled attribute at
 * inflation and can be replaced with setTitle. The end button only reports taps through the
 * listener given to setOnRightTextBtnClickListener. Both buttons ignore further taps for 600 ms
 * after each click.
 */
package com.zensavik.dia.ui.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import app.res4.DrawableIds
import res.StyleableIds
import ui.recycler.DisplayUtils.dpToPx

class TitleWithRightTextBtnWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle) {
    private var title: String = ""
    /**
     * Label of the end button. It is read once, when rightTextView is built, and no member changes
     * it afterwards.
     */
    private var rightText: String = "保存"

    private val backButton: ImageButton

    private val titleView: TextView

    private val rightTextView: TextView

    private var rightTextClickListener: (() -> Unit)? = null

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            StyleableIds.TitleWithRightTextBtnWidget,
            defStyle,
            0
        )
        // When the attribute is missing, getString returns null and the title falls back to an
        // empty string. recycle has to come after the last read, because the TypedArray goes back
        // to a shared pool.
        title = typedArray.getString(
            StyleableIds.TitleWithRightTextBtnWidget_title_with_right_text_btn_widget_title
        ) ?: ""
        typedArray.recycle()

        backButton = ImageButton(context).apply {
            setBackground(null)
            setImageResource(DrawableIds.icon_return_black)
            layoutParams = LayoutParams(dpToPx(44f), dpToPx(44f))
        }
        addView(backButton)
        // The hosting screen is finished only when the widget's context is an Activity; with any
        // other context the tap closes nothing. Clickability is switched off and restored after
        // 600 ms, so quick repeated taps do not reach this listener again.
        backButton.setOnClickListener {
            backButton.isClickable = false
            (context as? Activity)?.let {
                (context as Activity).finish()
            }
            backButton.postDelayed({  backButton.isClickable = true }, 600)
        }
        titleView = TextView(context).apply {
            text = title
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(Color.parseColor("#ff222222"))
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER
            )
        }
        addView(titleView)
        rightTextView = TextView(context).apply {
            text = rightText
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(Color.parseColor("#ff222222"))
            layoutParams =
                LayoutParams(LayoutParams.WRAP_CONTENT, dpToPx(44f), Gravity.END)
            setPadding(dpToPx(15f), 0, dpToPx(15f), 0)
        }
        addView(rightTextView)
        rightTextView.setOnClickListener {
            rightTextView.isClickable = false
            // The stored callback may be null, and then a tap only starts the 600 ms lockout.
            rightTextClickListener?.invoke()
            rightTextView.postDelayed({ rightTextView.isClickable = true }, 600)
        }

        // This view is added last, so it draws above the other children. It spans the full width
        // at the bottom edge, with a height of dpToPx(0.5f).
        addView(View(context).apply {
            setBackgroundColor(Color.parseColor("#ffebebeb"))
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, dpToPx(0.5f), Gravity.BOTTOM
            )
        })
    }

    fun setOnRightTextBtnClickListener(listener: (() -> Unit)?) {
        this.rightTextClickListener = listener
    }

    fun setTitle(title: String?) {
        this.titleView.text = title ?: ""
    }

    /**
     * Only the enabled state of the end button changes; its text color stays the value set in
     * init. A disabled view does not dispatch clicks, so the listener stops firing.
     */
    fun setRightTextBtnEnabled(boolean: Boolean) {
        this.rightTextView.isEnabled = boolean
    }
}
