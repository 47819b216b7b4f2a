/*
 * Fetches share content for a business type and share id from the server and publishes the outcome
 * through LiveData. getShare posts the two values to the share info endpoint. The callback wraps
 * either the bean or the state code and message in a LoadDataResult and posts it, so observers of
 * liveData see success and failure the same way.
 */
package com.lornerel.platform.compose.tool.medicalcalculator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import com.lornerel.platform.compose.tool.medicalcalculator.bean.CommonShareBean
import collection.ParamMap

class GetShareContentViewModel:ViewModel() {

    /**
     * Only this class writes results; callers get the read-only liveData view below.
     */
    private val _liveData = MutableLiveData<LoadDataResult<CommonShareBean>>()
    val liveData: LiveData<LoadDataResult<CommonShareBean>> = _liveData

    fun getShare(businessType: String, shareId:String = "") {
        Api.post(
            "/public/share/info",
            "GetShareContentViewModel",
            ParamMap<String, Any>().apply { put("businessType", businessType); put("shareId", shareId) },
            object :
                OnServerCallBack<HttpResult<CommonShareBean>, CommonShareBean?>() {
                override fun onSuccess(bean: CommonShareBean?) {
                    // postValue may be called from any thread, so the result reaches observers
                    // whatever thread runs the callback.
                    _liveData.postValue(LoadDataResult.success(bean))
                }

                override fun onFailure(stateCode: Int, message: String) {
                    _liveData.postValue(LoadDataResult.error(stateCode, message))
                }
            }
        )
    }
}
