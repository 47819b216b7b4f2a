/*
 * Inflates a vertical, centered layout with an appointment button and a state text, and lets the
 * host set the button's click listener and the text.
 */
package com.zensavik.dia.train.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import databinding.TrainLiveStreamingStateAppointmentBinding

/**
 *  @description: 直播预约和状态显示
 */
class TrainLiveStreamingStateAppointmentWidget : LinearLayout {
    private var binding: TrainLiveStreamingStateAppointmentBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    ) {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        binding = TrainLiveStreamingStateAppointmentBinding.inflate(LayoutInflater.from(context), this)
    }

    /** 设置预约按钮点击事件 */
    fun setOnTrainAppointmentClickListener(listener: OnClickListener?) {
        binding.appointmentButton.setOnClickListener(listener)
    }

    /** 设置状态文本 */
    fun setViewData(state: String?) {
        // A null state clears the text instead of leaving the previous value.
        binding.stateText.text = state ?: ""
    }
}
