/*
 * Turns a bridge call's JSON arguments into a ShareModel, then either shares it directly or passes
 * the "appShare" key to WebViewActionsTransferFragment. bindRouter stores the RouterBean so that
 * execute can use its routingParameter and routingType when the JSON leaves them empty. That
 * fallback works only if bindRouter ran before execute. Any exception while building or sharing is
 * logged and swallowed, so the caller gets no result either way.
 */
package app.bridge

import android.content.Context
import app.res7.ShareHelper
import app.webview.WebViewActionsTransferFragment
import com.zensavik.dia.common.bean.ShareModel
import com.zensavik.dia.common.utils.YLogger
import com.lornerel.platform.yysrouter.RouterBean
import org.json.JSONObject

class AppShareAction : IParametersResolver {

    /**
     * Set only by bindRouter and null until then; while it is null, missing routing fields become
     * empty strings.
     */
    private var routerBean: RouterBean? = null

    override fun execute(context: Context, json: JSONObject?) {
        try {
            val desc = getStringParam(json, "desc")
            val imgUrl = getStringParam(json, "imgUrl")
            // A non-empty JSON value wins; otherwise the bound router's value is used, otherwise
            // "". For example, JSON "" with a bean routingParameter of "42" gives "42".
            val routingParameter = getStringParam(json, "routingParameter").let {
                if (it.isNotEmpty()) it else routerBean?.run { this.routingParameter } ?: ""
            }
            val routingType = getStringParam(json, "routingType").let {
                if (it.isNotEmpty()) it else routerBean?.run { this.routingType } ?: ""
            }
            val title = getStringParam(json, "title")
            val type = getStringParam(json, "type")
            val url = getStringParam(json, "url")
            val shareImg = getStringParam(json, "shareImg")
            val link = getStringParam(json, "link")
            val path = getStringParam(json, "path")
            val miniProgramImgUrl = getStringParam(json, "miniProgramImgUrl")

            val shareModel = ShareModel()
            shareModel.title = title
            shareModel.desc = desc
            shareModel.imgUrl = imgUrl
            shareModel.shareImg = shareImg
            shareModel.routingType = routingType
            shareModel.routingParameter = routingParameter
            shareModel.url = url
            shareModel.type = type
            shareModel.link = link
            shareModel.path = path
            shareModel.miniProgramImgUrl = miniProgramImgUrl

            // ShareHelper checks the model as an image, mini-program or link share, in that order,
            // and stops at the first check that passes.
            val hasShareData = ShareHelper.isImageShare(shareModel)
                || ShareHelper.isMiniProgramShare(shareModel)
                || ShareHelper.isLinkShare(shareModel)

            if (hasShareData) {
                ShareHelper.share(context, shareModel)
            } else {
                YLogger.i("不满足 分享图片，小程序，网页链接，必备条件，开始尝试主动调用 `javascript:getWxShareMessage()` 获取分享内容")
                // With no usable share data, the work goes to the fragment under the "appShare"
                // key and ShareHelper.share is not called.
                WebViewActionsTransferFragment.show(context, "appShare")
            }
        } catch (e: Exception) {
            YLogger.e("$context ${AppShareAction::class.java.simpleName} error:${e.message}")
        }
    }

    override fun resolve(context: Context, json: JSONObject?): String {
        return super.resolve(context, json)
    }

    override fun bindRouter(bean: RouterBean?) {
        super.bindRouter(bean)
        routerBean = bean
    }
}
