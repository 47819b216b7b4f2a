/*
 * Shows the not-yet-started state of a live stream as a centred, vertical layout inflated from its
 * view binding. setViewData fills a fixed reminder line and a label for the start time.
 */
package com.zensavik.dia.train.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import databinding.TrainLiveStreamingStateNotStartBinding

class TrainLiveStreamingStateNotStartWidget : LinearLayout {

    private lateinit var binding: TrainLiveStreamingStateNotStartBinding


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

        // The binding is inflated with this widget as parent, so binding is set before any
        // constructor returns and setViewData can be called right after construction.
        binding = TrainLiveStreamingStateNotStartBinding.inflate(inflater, this)
    }

    fun setViewData(startTime: String?) {
        binding.apply {
            // The reminder is fixed two-line text joined by a newline and does not depend on
            // startTime.
            tvReminder.text ="" +
                    "\u5f00\u64ad\u524d15\u5206\u949f" +
                    "\n" +
                    "\u7cfb\u7edf\u5c06\u901a\u8fc7\u7ad9\u5185\u901a\u77e5\u7ed9\u60a8\u53d1\u9001\u63d0\u9192"
            // A null start time leaves the label empty instead of showing "null".
            tvStartTime.text = startTime ?: ""
        }
    }
}
