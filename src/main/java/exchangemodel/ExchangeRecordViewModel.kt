package exchangemodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.v3900.RalnoNiaExchangeRecordListWrapperBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import viewmodel.BaseViewModel

/**
 * The goods the user exchanged points for, a page at a time.
 */
class ExchangeRecordViewModel : BaseViewModel() {

    private val result = MutableLiveData<LoadDataResult<RalnoNiaExchangeRecordListWrapperBean>>()

    fun records(): LiveData<LoadDataResult<RalnoNiaExchangeRecordListWrapperBean>> = result

    fun loadPage(page: Int) {
        val params = ParamMap<String, Any>()
        params.put("pages", page)
        params.put("pageSize", 20)
        Api.post(HttpUrlList.post_order_v1_list, javaClass.simpleName, params, object : OnServerCallBack<HttpResult<RalnoNiaExchangeRecordListWrapperBean>, RalnoNiaExchangeRecordListWrapperBean>() {
            override fun onSuccess(bean: RalnoNiaExchangeRecordListWrapperBean?) {
                result.value = LoadDataResult.success(bean)
            }

            override fun onFailure(code: Int, error: String) {
                result.value = LoadDataResult.error(code, error)
            }
        })
    }
}
