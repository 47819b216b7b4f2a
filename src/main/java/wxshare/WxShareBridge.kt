/*
 * Turns a JSON parameter object from the router into a WxShareModel and hands it to ShareFragment.
 * execute posts the work to the main thread, and handleShare then reads the top-level fields and
 * three optional nested objects. A sub-model is built only when its nested object is present and
 * is left null otherwise. Each value is read through the get*Param helpers, so absent keys depend
 * on their defaults.
 */
package wxshare

import android.content.Context
import app.bridge.IParametersResolver
import app.bridge.RouterActionFactory
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.core.yyswebview.model.WxImageObjectModel
import com.zensavik.dia.core.yyswebview.model.WxShareMiniModel
import com.zensavik.dia.core.yyswebview.model.WxShareModel
import com.zensavik.dia.core.yyswebview.model.WxWebpageModel
import org.json.JSONObject

class WxShareBridge : IParametersResolver {

    override fun execute(context: Context, jsonObject: JSONObject?) {
        super.execute(context, jsonObject)
        // The try covers only the posting. handleShare runs later on the main thread, so its
        // exceptions are not caught here.
        try {
            RouterActionFactory.getInstance().postOnMain {
                handleShare(jsonObject, context)
            }
        } catch (e: Exception) {
            YLogger.e("$context ${WxShareBridge::class.java.simpleName} error:${e.message}")
        }
    }

    private fun handleShare(jsonObject: JSONObject?, context: Context) {
        val title = getStringParam(jsonObject, "title")
        val description = getStringParam(jsonObject, "description")
        val thumbImageUrl = getStringParam(jsonObject, "thumbImageUrl")
        val scene = getIntParam(jsonObject, "scene")
        val miniProgramObject = getJSONObjectParam(jsonObject, "miniProgramObject")
        // This stays null when "miniProgramObject" is absent, and ShareFragment then uses its
        // empty-string, false and 0 fallbacks.
        var miniProgram: WxShareMiniModel? = null
        if (miniProgramObject != null) {
            val webpageUrl = getStringParam(miniProgramObject, "webpageUrl")
            val userName = getStringParam(miniProgramObject, "userName")
            val path = getStringParam(miniProgramObject, "path")
            val hdImageUrl = getStringParam(miniProgramObject, "hdImageUrl")
            val withShareTicket = getBooleanParam(miniProgramObject, "withShareTicket")
            val miniProgramType = getIntParam(miniProgramObject, "miniProgramType")
            // The locals share names with the model's properties, so this. is needed to assign the
            // properties rather than reassign the locals.
            miniProgram = WxShareMiniModel().apply {
                this.webpageUrl = webpageUrl
                this.userName = userName
                this.path = path
                this.hdImageUrl = hdImageUrl
                this.withShareTicket = withShareTicket
                this.miniProgramType = miniProgramType
            }
        }

        val webpageObject = getJSONObjectParam(jsonObject, "webpageObject")
        var webpage: WxWebpageModel? = null
        if (webpageObject != null) {
            webpage = WxWebpageModel().apply {
                webpageUrl = getStringParam(webpageObject, "webpageUrl")
            }
        }

        val imageObject = getJSONObjectParam(jsonObject, "imageObject")
        var image: WxImageObjectModel? = null
        if (imageObject != null) {
            image = WxImageObjectModel().apply {
                imageUrl = getStringParam(imageObject, "imageUrl")
            }
        }
        // Several nested objects can be set at once. ShareFragment decides which one is used
        // through shareMode().
        val shareModel = WxShareModel().apply {
            this.title = title
            this.description = description
            this.webpageObject = webpage
            this.thumbImageUrl = thumbImageUrl
            this.scene = scene
            this.miniProgramObject = miniProgram
            this.imageObject = image
        }
        // launch drops the model when canShare() is false and needs the context to be a
        // FragmentActivity.
        ShareFragment.launch(context, shareModel)
    }


}
