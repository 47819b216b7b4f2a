package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.shop.LogisticsInfoBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack

/**
 * The logistics of an order, by its order number.
 */
class LogisticsInfoViewModel : BaseViewModel() {

    private val logisticsInfo = MutableLiveData<LoadDataResult<LogisticsInfoBean>>()
    val logisticsInfoResult: LiveData<LoadDataResult<LogisticsInfoBean>> = logisticsInfo

    fun loadLogisticsInfo(orderNo: String?) {
        val params = ParamMap<String, Any>()
        params["orderNo"] = orderNo ?: ""
        Api.post(HttpUrlList.POST_SHOP_PRODUCT_ORDER_V1_LOGISTICS, "LogisticsInfoViewModel", params,
            object : OnServerCallBack<HttpResult<LogisticsInfoBean>, LogisticsInfoBean>() {
                override fun onSuccess(info: LogisticsInfoBean?) {
                    logisticsInfo.postValue(LoadDataResult.success(info))
                }

                override fun onFailure(code: Int, message: String) {
                    logisticsInfo.postValue(LoadDataResult.error(code, message))
                }
            })
    }
}
