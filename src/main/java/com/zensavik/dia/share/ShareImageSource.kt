package com.zensavik.dia.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit

/**
 * The picture of a share: the page's image from the network, or the app's drawable when it can't be
 * had, scaled for WeChat (a thumb must stay under 32 KB).
 */
class ShareImageSource(private val context: Context) {

    enum class ShareImageType(val size: Int) {
        MiniProgramCover(300),
        WebPageShareIcon(100)
    }

    private val client = OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).readTimeout(5, TimeUnit.SECONDS).build()

    /**
     * Blocks: call it off the main thread.
     */
    fun load(url: String, drawableRes: Int, type: ShareImageType): ByteArray {
        val bitmap = download(url) ?: ContextCompat.getDrawable(context, drawableRes)?.toBitmap(type.size, type.size)
            ?: return ByteArray(0)
        val scaled = Bitmap.createScaledBitmap(bitmap, type.size, type.size * bitmap.height / maxOf(bitmap.width, 1), true)
        val out = ByteArrayOutputStream()
        scaled.compress(Bitmap.CompressFormat.JPEG, 85, out)
        return out.toByteArray()
    }

    private fun download(url: String): Bitmap? {
        if (url.isEmpty()) return null
        return try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val bytes = response.body?.bytes()
                if (response.isSuccessful && bytes != null) BitmapFactory.decodeByteArray(bytes, 0, bytes.size) else null
            }
        } catch (e: Exception) {
            null
        }
    }
}
