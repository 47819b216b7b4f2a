/*
 * Shows one live course on a rounded white background with 12dp padding (9dp at the bottom),
 * letting TrainLiveHolder work on this layout itself with no inner container or divider.
 * setViewData hands data to the holder, and setOnLiveAppointmentListener wraps the holder's
 * appointment button in a 600ms click throttle.
 */
package com.zensavik.dia.train.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.res18.ShapeRes
import com.zensavik.dia.train.model.ITrainLiveStreamingInfo
import hp.TrainLiveHolder
import ui.recycler.DisplayUtils

/**
 *  @description: 课程列表中的直播课程
 */
class LiveItemInListWidget : LinearLayout {
    private lateinit var courseWidget: TrainLiveHolder

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        setupViews()
    }

    private fun setupViews() {
        courseWidget = TrainLiveHolder(this)
        courseWidget.setupViews()
        setBackgroundResource(ShapeRes.shape_corner_8dp_solid_fffffff)
        setPadding(
            DisplayUtils.dpToPx(12f),
            DisplayUtils.dpToPx(12f),
            DisplayUtils.dpToPx(12f),
            DisplayUtils.dpToPx(9f)
        )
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

    fun setViewData(data: ITrainLiveStreamingInfo) {
        courseWidget.bind(data)
    }

    /**
     * The button stops being clickable while block runs and for delayMillis after, then
     * EnableClickRunnable makes it clickable again. A null block only blocks taps for that window.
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
