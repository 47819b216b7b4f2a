package app.resource3

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.zensavik.dia.common.bean.LoadDataResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A picture from the album, and the code read from it.
 */
class DocumentConverter(application: Application) : AndroidViewModel(application) {

    private val mutableBitmap = MutableLiveData<LoadDataResult<Bitmap>>()
    val bitmapResult: LiveData<LoadDataResult<Bitmap>> = mutableBitmap

    private val mutableText = MutableLiveData<LoadDataResult<String>>()
    val textResult: LiveData<LoadDataResult<String>> = mutableText

    /**
     * Loads the picture at path (a content or file address), scaled down to fit maxWidth×maxHeight.
     */
    fun loadPic(path: String, maxWidth: Int, maxHeight: Int) {
        viewModelScope.launch {
            val bitmap = withContext(Dispatchers.IO) { decode(path, maxWidth, maxHeight) }
            mutableBitmap.value = if (bitmap == null) LoadDataResult.error("图片加载失败") else LoadDataResult.success(bitmap)
        }
    }

    /**
     * Reads the code in the picture; an error when there is none.
     */
    fun scan(bitmap: Bitmap?) {
        if (bitmap == null) {
            mutableText.value = LoadDataResult.error("no picture")
            return
        }
        mutableText.value = LoadDataResult.loading()
        viewModelScope.launch {
            val text = withContext(Dispatchers.Default) {
                try {
                    val pixels = IntArray(bitmap.width * bitmap.height)
                    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
                    val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
                    MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
                } catch (e: Exception) {
                    null
                }
            }
            mutableText.value = if (text.isNullOrEmpty()) LoadDataResult.error("no code in picture") else LoadDataResult.success(text)
        }
    }

    private fun decode(path: String, maxWidth: Int, maxHeight: Int): Bitmap? {
        return try {
            val uri = Uri.parse(path)
            val open = {
                if (uri.scheme == null || uri.scheme == "file") java.io.FileInputStream(uri.path ?: path)
                else getApplication<Application>().contentResolver.openInputStream(uri)
            }
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            open()?.use { BitmapFactory.decodeStream(it, null, bounds) }
            var sample = 1
            while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) {
                sample *= 2
            }
            open()?.use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample }) }
        } catch (e: Exception) {
            null
        }
    }
}
