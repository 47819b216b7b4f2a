package app.voice

import android.content.Context
import app.bridge.IParametersResolver
import app.resources7.AsrCoverHelper
import org.json.JSONObject

/**
 * Lays the press-to-talk cover over the page at the place the H5 page gives (dp).
 */
class VoiceInputAction : IParametersResolver {

    override fun execute(context: Context, json: JSONObject?) {
        AsrCoverHelper.showCoverView(
            context,
            getDoubleParam(json, "left"),
            getDoubleParam(json, "top"),
            getDoubleParam(json, "width"),
            getDoubleParam(json, "height")
        )
    }
}
