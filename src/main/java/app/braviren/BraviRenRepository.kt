/*
 * Fetches a course's pay-confirm detail and a token, and creates an order, each through Api with
 * tag() and a callback that writes the outcome into a MutableLiveData the caller owns. Each public
 * method sets a loading state first; createOrder does so after filling its body. The matching
 * nested callback then replaces that state with success or error. The params map is one instance
 * shared by all three calls and cleared at the start of each, but only createOrder sends it,
 * together with its token string as a separate argument.
 */
package app.braviren

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.train.model.BraviRenDetailBean
import collection.ParamMap
import repository.BaseRepository
import java.io.File

class BraviRenRepository : BaseRepository() {

    /**
     * Reused across requests and cleared before each one, so fields from an earlier order never
     * carry into a later body.
     */
    private val params = ParamMap<String, Any>()

    fun loadBraviRenDetail(
        courseId: String,
        pageDetailResult: MutableLiveData<LoadDataResult<BraviRenDetailBean>>
    ) {
        pageDetailResult.value = LoadDataResult.loading()
        params.clear()
        // The course id is joined on as a path segment with File.separator, which is "/" on
        // Android.
        Api.get(
            "learning/course/pay/confirm/payDetail" + File.separator + courseId,
            tag(),
            BraviRenDetailCallback(pageDetailResult)
        )
    }

    fun fetchToken(tokenResult: MutableLiveData<LoadDataResult<String>>) {
        tokenResult.value = LoadDataResult.loading()
        params.clear()
        Api.get(
            "public/getToken",
            tag(),
            TokenCallback(tokenResult)
        )
    }

    fun createOrder(
        courseId: String,
        salePrice: String,
        idempotentToken: String,
        orderResult: MutableLiveData<LoadDataResult<String>>
    ) {
        params.clear()
        params.put("courseId", courseId)
        params.put("salePrice", salePrice)
        orderResult.value = LoadDataResult.loading()
        Api.post(
            "learning/course/create/order",
            tag(),
            idempotentToken,
            params,
            CreateOrderCallback(orderResult)
        )
    }

    /**
     * Each callback here only maps onSuccess to success(bean) and onFailure to error(code,
     * message) on the LiveData it was built with.
     */
    class BraviRenDetailCallback(
        private val pageDetailResult: MutableLiveData<LoadDataResult<BraviRenDetailBean>>
    ) : OnServerCallBack<HttpResult<BraviRenDetailBean>, BraviRenDetailBean>() {


        override fun onSuccess(bean: BraviRenDetailBean) {
            pageDetailResult.value = LoadDataResult.success(bean)
        }

        override fun onFailure(errorCode: Int, errorMsg: String) {
            pageDetailResult.value = LoadDataResult.error(errorCode, errorMsg)
        }
    }

    class TokenCallback(
        private val tokenResult: MutableLiveData<LoadDataResult<String>>
    ) : OnServerCallBack<HttpResult<String>, String>() {


        override fun onSuccess(bean: String) {
            tokenResult.value = LoadDataResult.success(bean)
        }

        override fun onFailure(errorCode: Int, errorMsg: String) {
            tokenResult.value = LoadDataResult.error(errorCode, errorMsg)
        }
    }

    class CreateOrderCallback(private val orderResult: MutableLiveData<LoadDataResult<String>>) :
        OnServerCallBack<HttpResult<String>, String>() {


        override fun onSuccess(bean: String) {
            orderResult.value = LoadDataResult.success(bean)
        }

        override fun onFailure(errorCode: Int, errorMsg: String) {
            orderResult.value = LoadDataResult.error(errorCode, errorMsg)
        }
    }
}
