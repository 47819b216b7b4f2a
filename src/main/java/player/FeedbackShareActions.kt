package player

import com.zensavik.dia.train.model.ITrainFeedback
import com.zensavik.dia.train.model.ITrainShare

/**
 * A player part that offers feedback and sharing for what is playing; null hides the action.
 */
interface FeedbackShareActions {
    fun setFeedbackInfo(feedback: ITrainFeedback?) {}

    fun setShareInfo(share: ITrainShare?) {}
}
