/*
 * Shows an optional tip line for other live-stream states and hides itself when there is nothing
 * to show. setViewData is its only input after construction and sets both the tip text and this
 * widget's own visibility.
 */
package com.zensavik.dia.train.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import databinding.TrainLiveStreamingStateOtherBinding

class TrainLiveStreamingStateOtherWidget : LinearLayout {

    private lateinit var binding: TrainLiveStreamingStateOtherBinding


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        orientation = VERTICAL
        gravity = Gravity.CENTER
        val inflater = LayoutInflater.from(context)

        binding = TrainLiveStreamingStateOtherBinding.inflate(inflater, this)
    }

    fun setViewData(tips: String?) {
        // Null and "" both give GONE, so the widget takes no layout space. The text is also
        // cleared so no old tip is left behind.
        if (tips.isNullOrEmpty()) {
            this.visibility = View.GONE
            binding.tvTips.text = ""
        } else {
            this.visibility = View.VISIBLE
            binding.tvTips.text = tips
        }
    }
}
