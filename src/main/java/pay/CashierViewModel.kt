package pay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.AddressBean
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.PayOrderBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import viewmodel.BaseViewModel

/**
 * The cashier: creates the WeChat pay order of a product (with the shipping address, if any) and
 * asks the server whether an order has been paid.
 */
class CashierViewModel : BaseViewModel() {

    private val payOrderResult = MutableLiveData<LoadDataResult<PayOrderBean>>()
    val payOrderLiveData: LiveData<LoadDataResult<PayOrderBean>> = payOrderResult

    private val paymentStatusResult = MutableLiveData<LoadDataResult<Boolean>>()
    val paymentStatus: LiveData<LoadDataResult<Boolean>> = paymentStatusResult

    fun createPayOrder(productId: String, address: AddressBean?) {
        payOrderResult.value = LoadDataResult.loading()
        val params = ParamMap<String, Any>()
        params["productId"] = productId
        address?.let { params["addressId"] = it.id }
        Api.post(HttpUrlList.POST_SHOP_ORDER_PAY_V1_CREATEPAYMENT, "CashierViewModel", params,
            object : OnServerCallBack<HttpResult<PayOrderBean>, PayOrderBean>() {
                override fun onSuccess(order: PayOrderBean?) {
                    payOrderResult.postValue(LoadDataResult.success(order))
                }

                override fun onFailure(code: Int, message: String) {
                    payOrderResult.postValue(LoadDataResult.error(code, message))
                }
            })
    }

    fun checkPaymentStatus(orderNo: String) {
        val params = ParamMap<String, Any>()
        params["orderNo"] = orderNo
        Api.post(HttpUrlList.POST_SHOP_ORDER_PAY_V1_QUERYPAYSTATUS, "CashierViewModel", params,
            object : OnServerCallBack<HttpResult<Boolean>, Boolean>() {
                override fun onSuccess(paid: Boolean?) {
                    paymentStatusResult.postValue(LoadDataResult.success(paid == true))
                }

                override fun onFailure(code: Int, message: String) {
                    paymentStatusResult.postValue(LoadDataResult.error(code, message))
                }
            })
    }
}
