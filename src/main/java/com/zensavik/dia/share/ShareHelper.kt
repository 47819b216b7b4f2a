package com.zensavik.dia.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import com.zensavik.dia.common.utils.HttpResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.ByteArrayOutputStream

/**
 * What sharing an image to WeChat needs: the image as bytes (the placeholder when it cannot be
 * loaded), small enough for its kind; and telling the server a share happened.
 */
class ShareHelper {

    /**
     * maxBytes is WeChat's limit for the kind of image.
     */
    enum class ImageType(val maxBytes: Int) {
        MiniProgramCover(128 * 1024),
        Image(10 * 1024 * 1024)
    }

    suspend fun loadImageBytes(context: Context, imageUrl: String, placeholder: Int, type: ImageType): ByteArray =
        withContext(Dispatchers.IO) {
            val bitmap = try {
                OkHttpClient().newCall(Request.Builder().url(imageUrl).build()).execute().use { response ->
                    response.body?.bytes()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                }
            } catch (e: Exception) {
                null
            } ?: BitmapFactory.decodeResource(context.resources, placeholder)
            if (bitmap == null) {
                return@withContext ByteArray(0)
            }
            var quality = 100
            var bytes: ByteArray
            do {
                val out = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
                bytes = out.toByteArray()
                quality -= 10
            } while (bytes.size > type.maxBytes && quality > 10)
            var scaled = bitmap
            while (bytes.size > type.maxBytes && scaled.width > 1 && scaled.height > 1) {
                scaled = Bitmap.createScaledBitmap(scaled, scaled.width / 2, scaled.height / 2, true)
                val out = ByteArrayOutputStream()
                scaled.compress(Bitmap.CompressFormat.JPEG, quality + 10, out)
                bytes = out.toByteArray()
            }
            bytes
        }

    fun recordShare(shareId: String) {
        if (shareId.isEmpty()) return
        Api.get(HttpUrlList.MDUSER_SHARE_SUCCESS + shareId, "ShareHelper", object : OnServerCallBack<HttpResult<Any>, Any>() {
            override fun onSuccess(result: Any?) {}

            override fun onFailure(code: Int, error: String) {}
        })
    }
}
