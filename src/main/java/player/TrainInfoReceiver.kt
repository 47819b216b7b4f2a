package player

import com.zensavik.dia.train.model.IPlayerParameters
import com.zensavik.dia.train.model.ITrainFeedback
import com.zensavik.dia.train.model.ITrainShare

/**
 * A part of a player that is told what plays and its feedback and sharing.
 */
interface TrainInfoReceiver {
    fun setFeedbackInfo(feedback: ITrainFeedback?) {}

    fun setShareInfo(share: ITrainShare?) {}

    fun setPlayerParameters(parameters: IPlayerParameters?) {}
}
