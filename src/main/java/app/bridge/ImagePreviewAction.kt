/*
 * Collects image URLs from the bridge JSON and opens the image previewer at the requested index. A
 * "urls" array is preferred, and a single "current" URL is used only when the array yields no
 * non-empty entry. Errors while reading are logged, and any URLs gathered before the error are
 * still shown.
 */
package app.bridge

import android.content.Context
import com.zensavik.dia.common.utils.YLogger
import com.lornerel.platform.imagepreview.ImagePreviewUtils
import com.lornerel.platform.yysrouter.RouterBean
import org.json.JSONObject

class ImagePreviewAction : IParametersResolver {

    override fun execute(context: Context, json: JSONObject?) {
        // Defaults to 0 when absent and is passed on unchanged, without any check against the list
        // size.
        val index = getIntParam(json, "index")
        val imageUrls = arrayListOf<String>()
        try {
            val urls = json?.optJSONArray("urls")
            if (urls != null) {
                val length = urls.length()
                for (urlIndex in 0 until length) {
                    // Empty entries are dropped, so the index applies to the filtered list:
                    // ["a","","b"] becomes two images, and index 1 points at "b".
                    urls.getString(urlIndex)?.let {
                        if (it.isNotEmpty()) {
                            imageUrls.add(it)
                        }
                    }
                }
            }

            if (imageUrls.isEmpty()) {
                val current = getStringParam(json, "current")
                if (current.isNotEmpty()) {
                    imageUrls.add(current)
                }
            }
        } catch (e: Exception) {
            YLogger.e("$context ${ImagePreviewAction::class.java.simpleName} error:${e.message}")
        }
        // This check sits outside the try so a partly built list still opens; an empty list opens
        // nothing.
        if (imageUrls.isNotEmpty()) {
            ImagePreviewUtils.showImagePreview(context, imageUrls, index)
        }
    }

    override fun resolve(context: Context, json: JSONObject?): String {
        return super.resolve(context, json)
    }

    override fun bindRouter(bean: RouterBean?) {
        super.bindRouter(bean)
    }
}
