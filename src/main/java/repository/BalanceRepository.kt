package repository

import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.mine.BalanceListBean
import com.zensavik.dia.common.bean.mine.MyBalanceBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack

/**
 * The user's balance, its records and the withdrawal to WeChat.
 */
class BalanceRepository : BaseRepository() {

    fun loadMyBalance(liveData: MutableLiveData<LoadDataResult<MyBalanceBean>>) {
        liveData.postValue(LoadDataResult.loading())
        Api.get(HttpUrlList.MDUSERMONEY_BALANCE_URL, tag, object : OnServerCallBack<HttpResult<MyBalanceBean>, MyBalanceBean>() {
            override fun onSuccess(result: MyBalanceBean?) {
                liveData.setValue(LoadDataResult.success(result))
            }

            override fun onFailure(code: Int, error: String) {
                liveData.setValue(LoadDataResult.error(code, error))
            }
        })
    }

    fun loadBalanceList(pages: Int, type: BalanceType, liveData: MutableLiveData<LoadDataResult<List<BalanceListBean>>>) {
        liveData.postValue(LoadDataResult.loading())
        val params = ParamMap<String, Any>()
        params.put("pages", pages)
        params.put("pageSize", 20)
        params.put("type", type.value)
        Api.post(HttpUrlList.MDUSERMONEY_LIST_URL, tag, params, object : OnServerCallBack<HttpResult<List<BalanceListBean>>, List<BalanceListBean>>() {
            override fun onSuccess(result: List<BalanceListBean>?) {
                liveData.setValue(LoadDataResult.success(result))
            }

            override fun onFailure(code: Int, error: String) {
                liveData.setValue(LoadDataResult.error(code, error))
            }
        })
    }

    fun withdraw(amount: Double, liveData: MutableLiveData<LoadDataResult<BalanceListBean>>) {
        liveData.setValue(LoadDataResult.loading())
        val params = ParamMap<String, Any>()
        params.put("money", amount.toString())
        Api.post(HttpUrlList.WXPAYMENT_WITHDRAW, tag, params, object : OnServerCallBack<HttpResult<BalanceListBean>, BalanceListBean>() {
            override fun onSuccess(result: BalanceListBean?) {
                liveData.setValue(LoadDataResult.success(result))
            }

            override fun onFailure(code: Int, error: String) {
                liveData.setValue(LoadDataResult.error(code, error))
            }
        })
    }
}
