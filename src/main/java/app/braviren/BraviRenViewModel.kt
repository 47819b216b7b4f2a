/*
 * Keeps one LiveData each for the detail, the token and the order, and passes each to a single
 * BraviRenRepository whose callbacks fill it. The screen calls the load methods and observes the
 * getters.
 */
package app.braviren

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.train.model.BraviRenDetailBean
import viewmodel.BaseViewModel

class BraviRenViewModel : BaseViewModel() {

    private val pageDetailResult = MutableLiveData<LoadDataResult<BraviRenDetailBean>>()
    private val tokenResult = MutableLiveData<LoadDataResult<String>>()
    private val orderResult = MutableLiveData<LoadDataResult<String>>()

    private val payRepository = BraviRenRepository()


    fun fetchToken() {
        payRepository.fetchToken(tokenResult)
    }

    fun loadBraviRenDetail(courseId: String) {
        payRepository.loadBraviRenDetail(courseId, pageDetailResult)
    }

    fun getTokenLiveData() = tokenResult

    fun getPayDetailLiveData() = pageDetailResult

    fun getOrderResultLiveData() = orderResult

    /**
     * The outcome lands in orderResult, which keeps the latest value for any observer that
     * subscribes later.
     */
    fun createOrder(courseId: String, salePrice: String, idempotentToken: String) {
        payRepository.createOrder(courseId, salePrice, idempotentToken, orderResult)
    }


}
