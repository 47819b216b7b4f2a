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

    override fun execute(context: Context, jsonObject: JSONObject) {
        super.execute(context, jsonObject)
        try {
            // handleShare, which ends by committing a fragment, is handed to postOnMain instead of
            // running on the calling thread.
            RouterActionFactory.getLazyInstance().postOnMain {
                handleShare(jsonObject, context)
            }
        } catch (e: Exception) {
            YLogger.e("$context ${WxShareBridge::class.java.simpleName} error:${e.message}")
        }
    }

    private fun handleShare(jsonObject: JSONObject, context: Context) {
        val title = getString(jsonObject, "title")
        val description = getString(jsonObject, "description")
        val thumbImageUrl = getString(jsonObject, "thumbImageUrl")
        val scene = getInt(jsonObject, "scene")
        // Each nested object is optional; when it is absent, the matching field on the share model
        // stays null.
        val miniProgramObject = getJsonObject(jsonObject, "miniProgramObject")
        var miniProgram: WxShareMiniModel? = null
        if (miniProgramObject != null) {
            val webpageUrl = getString(miniProgramObject, "webpageUrl")
            val userName = getString(miniProgramObject, "userName")
            val path = getString(miniProgramObject, "path")
            val hdImageUrl = getString(miniProgramObject, "hdImageUrl")
            val withShareTicket = getBoolean(miniProgramObject, "withShareTicket")
            val miniProgramType = getInt(miniProgramObject, "miniProgramType")
            miniProgram = WxShareMiniModel().apply {
                this.webpageUrl = webpageUrl
                this.userName = userName
                this.path = path
                this.hdImageUrl = hdImageUrl
                this.withShareTicket = withShareTicket
                this.miniProgramType = miniProgramType
            }
        }

        val webpageObject = getJsonObject(jsonObject, "webpageObject")
        var webpage: WxWebpageModel? = null
        // Only webpageUrl is read from webpageObject; any other keys in it are ignored.
        if (webpageObject != null) {
            webpage = WxWebpageModel().apply {
                webpageUrl = getString(webpageObject, "webpageUrl")
            }
        }

        val imageObject = getJsonObject(jsonObject, "imageObject")
        var image: WxImageObjectModel? = null
        // Only imageUrl is read from imageObject.
        if (imageObject != null) {
            image = WxImageObjectModel().apply {
                imageUrl = getString(imageObject, "imageUrl")
            }
        }
        // thumbImageUrl and scene come from the top level of the JSON, not from the nested
        // objects.
        val shareModel = WxShareModel().apply {
            this.title = title
            this.description = description
            this.webpageObject = webpage
            this.thumbImageUrl = thumbImageUrl
            this.scene = scene
            this.miniProgramObject = miniProgram
            this.imageObject = image
        }
        // launch drops the model silently if canShare is false or the context is not a
        // FragmentActivity.
        ShareFragment.launch(context, shareModel)
    }


}
