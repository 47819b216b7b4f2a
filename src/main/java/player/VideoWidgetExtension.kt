package player

import com.zensavik.dia.train.model.ITrainFeedback
import com.zensavik.dia.train.model.ITrainShare

/**
 * The title bar part of the video controls: feedback and sharing.
 */
interface VideoWidgetExtension {
    fun setFeedbackInfo(feedbackInfo: ITrainFeedback?) {}

    fun setShareInfo(shareInfo: ITrainShare?) {}
}
