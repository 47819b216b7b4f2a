/*
 * Builds a vertical card padded 15dp on the top and sides, with a course view filled in by
 * TrainLiveHolder above a thin divider. bindData passes the data to the holder and shows or hides
 * the divider. setOnLiveAppointmentListener puts a click throttle on the holder's appointment
 * button.
 */
package com.zensavik.dia.train.live.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zensavik.dia.train.model.ITrainLiveStreamingInfo
import hp.TrainLiveHolder
import ui.recycler.DisplayUtils

/**
 *  @description: 应用首页直播课程
 */
class LiveItemInAppHomeWidget : LinearLayout {
    private lateinit var courseWidget: TrainLiveHolder
    private lateinit var divider: View
    private var edgePadding = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        orientation = VERTICAL
        // The same 15dp value is later used as the divider's top margin, so the gap above the
        // divider matches the side padding. Bottom padding is 0, so the divider sits at the card's
        // lower edge.
        edgePadding = DisplayUtils.dpToPx(15f)
        setPadding(edgePadding, edgePadding, edgePadding, 0)
        setupViews()
    }

    private fun setupViews() {
        val courseWidgetContainer = LinearLayout(context)
        courseWidgetContainer.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        addView(courseWidgetContainer)
        // The holder gets the inner container rather than this view, so the divider added next
        // always stays below the course content.
        courseWidget = TrainLiveHolder(courseWidgetContainer)
        courseWidget.setupViews()
        //分割线
        divider = View(context)
        val dividerLayoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(0.5f)).apply {
                topMargin = edgePadding
            }
        divider.layoutParams = dividerLayoutParams
        divider.setBackgroundColor(Color.parseColor("#FFF4F4F4"))
        // INVISIBLE, unlike GONE, keeps the divider's space, so every card has the same height
        // whether or not bindData shows it.
        divider.visibility = View.INVISIBLE
        addView(divider)
    }

    /**绑定数据*/
    fun bindData(data: ITrainLiveStreamingInfo, hasDivider: Boolean) {
        courseWidget.bind(data)
        if (hasDivider) divider.visibility = View.VISIBLE
        else divider.visibility = View.INVISIBLE
    }

    /** 设置预约按钮点击事件 */
    fun setOnLiveAppointmentListener(listener: (() -> Unit)?) {
        val appointmentButton = courseWidget.appointmentButton
        appointmentButton.setOnClickListener(
            ClickThrottleListener(
                appointmentButton,
                600,
                listener
            )
        )
    }

    /**
     * Clears the target's clickable flag, runs block, then posts a runnable that restores the flag
     * after delayMillis. With 600ms, a second tap 300ms after the first is not delivered as a
     * click. A null block still starts this window.
     */
    class ClickThrottleListener(
        private val target: View,
        private val delayMillis: Long,
        private val block: (() -> Unit)?
    ) :
        View.OnClickListener {

        override fun onClick(v: View?) {
            target.isClickable = false
            block?.invoke()
            target.postDelayed(EnableClickRunnable(target), delayMillis)
        }

        class EnableClickRunnable(private val target: View) : Runnable {
            override fun run() {
                target.isClickable = true
            }
        }
    }
}
