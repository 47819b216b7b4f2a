/*
 * Handles a feedback button tap by disabling the button, asking the feedback service, when one is
 * available, to start feedback with the bean's routing type, parameter and URL, and then posting a
 * FeedbackResetRunnable that makes the button clickable again after delayMillis.
 */
package com.lornerel.live.service.widget

import android.view.View
import com.zensavik.dia.train.model.YRouterBean
import feedback.FeedbackManager

class FeedbackClickListener(private val button: View,
                                    private val delayMillis: Long,private val widget:TrainPlayerHeaderControllerWidget,private val bean: YRouterBean)
    : View.OnClickListener {

    override fun onClick(v: View) {
        button.isClickable=false
        FeedbackManager.getInstance().getFeedbackService()?.startFeedback(
            widget.context, bean.getRoutingType(), bean.getRoutingParameter(), bean.getRoutingUrl()
        )
        button.postDelayed(FeedbackResetRunnable(button), delayMillis)
    }
}
