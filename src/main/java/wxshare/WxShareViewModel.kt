/*
 * Prepares a share model plus the image bytes to send with it, published through
 * shareResultLiveData as loading and then success. share runs on viewModelScope and switches to
 * the IO dispatcher to download the image or encode the bundled logo. A downloaded image goes
 * through compressImage to fit under maxBytes; the logo is encoded as-is. No error state is ever
 * published, because every failure path yields an empty byte array instead.
 */
package wxshare

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resource.DrawableRes
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.core.yyswebview.model.ShareType
import com.zensavik.dia.core.yyswebview.model.WxShareModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit

class WxShareViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Built on the first download; 30-second connect, read and write timeouts bound each request.
     */
    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    private val shareResult = MutableLiveData<LoadDataResult<Pair<WxShareModel, ByteArray>>>()
    val shareResultLiveData: LiveData<LoadDataResult<Pair<WxShareModel, ByteArray>>>
        get() = shareResult


    /**
     * A limit of 32,000 bytes, compared against the size of the encoded array.
     */
    private val maxBytes = 32 * 1000L
    /**
     * Decodes the bundled logo and re-encodes it as JPEG at quality 100; the bitmap is recycled
     * once its bytes are copied out.
     */
    private suspend fun loadLogoBytes(context: Context): ByteArray = withContext(Dispatchers.IO) {
        try {
            val drawableId = DrawableRes.icon_share_logo
            val bitmap = BitmapFactory.decodeResource(context.resources, drawableId)
            val outputStream = ByteArrayOutputStream()
            val bytes = outputStream.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                it.toByteArray()
            }
            bitmap.recycle()
            bytes
        } catch (e: Exception) {
            YLogger.e("convertImageToByteArray error:$e")
            // Any exception is logged and becomes an empty array, so share still completes.
            ByteArray(0)
        }
    }
    /**
     * Fetches the URL synchronously on the IO dispatcher. A non-2xx response, a missing body or
     * any exception, including one thrown during compression, gives an empty array.
     */
    private suspend fun downloadImage(url: String): ByteArray = withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder().url(url).build()
            val response = httpClient.newCall(request).execute()
            if (response.isSuccessful) {
                // bytes() reads the whole body into memory and closes the response.
                val bytes = response.body?.bytes() ?: ByteArray(0)
                compressImage(bytes)
            } else {
                response.close()
                ByteArray(0)
            }
        } catch (e: Exception) {
            YLogger.e("downloadImg $url error:$e")
            ByteArray(0)
        }
    }

    // 压缩图片到 32KB 以下
    private fun compressImage(data: ByteArray): ByteArray {
        if (data.size <= maxBytes) {
            return data
        }

        var quality = 100
        var result: ByteArray

        // Each pass decodes the original bytes again and lowers quality by 5 (100, 95 … 5), so
        // there are at most 20 passes; a quality-5 result still over maxBytes is then halved in
        // size until it fits.
        do {
            val outputStream = ByteArrayOutputStream()
            val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)

            result = outputStream.toByteArray()
            quality -= 5

            bitmap.recycle()
        } while (result.size > maxBytes && quality > 0)

        if (result.size > maxBytes) {
            // Falls back to halving the full-size original, re-encoding each step at quality 5:
            // for example 1600x1200 becomes 800x600, then 400x300. This stops once the result fits
            // or a side reaches 1 pixel.
            var scaled = BitmapFactory.decodeByteArray(data, 0, data.size)
            while (result.size > maxBytes && scaled.width > 1 && scaled.height > 1) {
                scaled = Bitmap.createScaledBitmap(scaled, scaled.width / 2, scaled.height / 2, true)
                val outputStream = ByteArrayOutputStream()
                scaled.compress(Bitmap.CompressFormat.JPEG, 5, outputStream)
                result = outputStream.toByteArray()
            }
        }

        return result
    }

    /**
     * Publishes loading at once, then success with the model and the image bytes; which image is
     * used depends on the share mode.
     */
    fun share(shareInfo: WxShareModel) {
        viewModelScope.launch {
            shareResult.value = LoadDataResult.loading()
            val time = System.currentTimeMillis()
            val imgUrl = shareInfo.shareImgUrl()
            // Only modes other than Img and Unknown download, and only when a URL is given; Img
            // mode always gets an empty array here.
            val data = if (
                shareInfo.shareMode() != ShareType.Img
                && shareInfo.shareMode() != ShareType.Unknown
                && imgUrl.isNotEmpty()
            ) {
                downloadImage(imgUrl)
            } else {
                ByteArray(0)
            }
            // 图片分享模式不使用默认 logo
            val imgData = if (
                data.isEmpty()
                && shareInfo.shareMode() != ShareType.Img
                && shareInfo.shareMode() != ShareType.Unknown
            ) {
                loadLogoBytes(getApplication())
            } else {
                data
            }
            val costTime = System.currentTimeMillis() - time
            // Pads the whole operation to at least 600 ms: a 250 ms run waits another 350 ms,
            // while a 700 ms run does not wait.
            if (costTime < 600) {
                try {
                    delay(600 - costTime)
                } catch (e: Exception) {
                    YLogger.e("delay error:${e}")
                }
            }
            // Set with value, not postValue, because viewModelScope resumes on the main
            // dispatcher.
            shareResult.value = LoadDataResult.success(Pair(shareInfo, imgData))
        }

    }

}
