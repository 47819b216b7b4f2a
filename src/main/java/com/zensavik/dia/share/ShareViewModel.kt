package com.zensavik.dia.share

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.res7.ShareImageData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import com.zensavik.dia.share.ShareImageSource.ShareImageType

/**
 * Loads the picture of a share for its channel, and tells the server that a share was sent.
 */
class ShareViewModel(application: Application) : AndroidViewModel(application) {
    private val imageSource = ShareImageSource(application)
    private val result = MutableLiveData<LoadDataResult<ShareImageData>>()

    fun resultData(): LiveData<LoadDataResult<ShareImageData>> = result

    fun requestImage(channel: String, url: String, drawableRes: Int, type: ShareImageType) {
        result.value = LoadDataResult.loading()
        Thread {
            val bytes = imageSource.load(url, drawableRes, type)
            if (bytes.isEmpty()) {
                result.postValue(LoadDataResult.error())
            } else {
                result.postValue(LoadDataResult.success(ShareImageData(channel, bytes)))
            }
        }.start()
    }

    fun setTrackId(shareId: String) {
        Api.get(HttpUrlList.MDUSER_SHARE_SUCCESS + shareId, "ShareViewModel",
            object : OnServerCallBack<HttpResult<Any>, Any>() {
                override fun onSuccess(result: Any?) {
                }

                override fun onFailure(code: Int, error: String) {
                }
            })
    }
}
