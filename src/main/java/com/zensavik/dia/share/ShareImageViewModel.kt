package com.zensavik.dia.share

import android.app.Application
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.res7.ShareImageData
import com.zensavik.dia.common.bean.LoadDataResult
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.ByteArrayOutputStream

/**
 * Loads a share picture for WeChat (share) or keeps it in the gallery (saveImage).
 */
class ShareImageViewModel(application: Application) : AndroidViewModel(application) {
    private val client = OkHttpClient()
    private val share = MutableLiveData<LoadDataResult<ShareImageData>>()
    private val save = MutableLiveData<LoadDataResult<Any>>()

    fun shareResult(): LiveData<LoadDataResult<ShareImageData>> = share

    fun saveResult(): LiveData<LoadDataResult<Any>> = save

    fun share(scene: String, url: String?, shareType: ShareParams.ShareType) {
        share.value = LoadDataResult.loading()
        Thread {
            val bitmap = download(url)
            if (bitmap == null) {
                share.postValue(LoadDataResult.error())
            } else {
                val out = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                share.postValue(LoadDataResult.success(ShareImageData(scene, out.toByteArray())))
            }
        }.start()
    }

    fun saveImage(url: String?) {
        save.value = LoadDataResult.loading()
        Thread {
            val bitmap = download(url)
            val saved = bitmap != null && MediaStore.Images.Media.insertImage(
                getApplication<Application>().contentResolver, bitmap, "share_" + System.currentTimeMillis(), null) != null
            save.postValue(if (saved) LoadDataResult.success(url) else LoadDataResult.error())
        }.start()
    }

    private fun download(url: String?): Bitmap? {
        if (url.isNullOrEmpty()) return null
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
