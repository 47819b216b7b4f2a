package address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.AddressBean
import com.zensavik.dia.common.bean.AddressWrapperBean
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import viewmodel.BaseViewModel

/**
 * The shipping address of a purchase: first the default address with the page where the user picks
 * another, then (each time the screen returns from that page) the address now chosen as default.
 */
class AddressViewModel : BaseViewModel() {

    private val addressWrapperResult = MutableLiveData<LoadDataResult<AddressWrapperBean>>()
    val addressResult: LiveData<LoadDataResult<AddressWrapperBean>> = addressWrapperResult

    private val selectedAddressData = MutableLiveData<AddressBean?>()
    val selectedAddress: LiveData<AddressBean?> = selectedAddressData

    fun loadAddress() {
        Api.post(HttpUrlList.POST_mdUserAddress_getDefaultWithUrl, "AddressViewModel", ParamMap<String, Any>(),
            object : OnServerCallBack<HttpResult<AddressWrapperBean>, AddressWrapperBean>() {
                override fun onSuccess(wrapper: AddressWrapperBean?) {
                    addressWrapperResult.postValue(LoadDataResult.success(wrapper))
                }

                override fun onFailure(code: Int, message: String) {
                    addressWrapperResult.postValue(LoadDataResult.error(code, message))
                }
            })
    }

    fun refreshAddress() {
        Api.post(HttpUrlList.POST_mdUserAddress_getDefault, "AddressViewModel", ParamMap<String, Any>(),
            object : OnServerCallBack<HttpResult<AddressBean>, AddressBean>() {
                override fun onSuccess(address: AddressBean?) {
                    selectedAddressData.postValue(address)
                }

                override fun onFailure(code: Int, message: String) {
                }
            })
    }
}
