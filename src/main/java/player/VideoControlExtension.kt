package player

import com.pili.pldroid.player.PlayerState
import com.zensavik.dia.train.model.IPlayerParameters
import com.zensavik.dia.train.model.ITrainFeedback
import com.zensavik.dia.train.model.ITrainShare

/**
 * What a video controller adds to the player's media controller: what plays, whether it may play,
 * its titles, feedback and sharing, and the player's state.
 */
interface VideoControlExtension {
    fun canPlay(): Boolean

    fun setVideoInfo(title: String, description: String)

    fun setPlayerParameters(parameters: IPlayerParameters?) {}

    fun setFeedbackInfo(feedback: ITrainFeedback?) {}

    fun setShareInfo(shareInfo: ITrainShare?) {}

    fun updatePlayState(playerState: PlayerState)
}
