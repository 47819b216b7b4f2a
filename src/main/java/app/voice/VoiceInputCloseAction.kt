package app.voice

import android.content.Context
import app.bridge.IParametersResolver
import app.resources7.AsrCoverHelper
import org.json.JSONObject

class VoiceInputCloseAction : IParametersResolver {

    override fun execute(context: Context, json: JSONObject?) {
        AsrCoverHelper.hideCoverView(context)
    }
}
