package hospital

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.OnServerCallBack

/**
 * 把接口结果按原样发到 LiveData：成功带数据，失败带服务器的码和信息。
 * T 为具体类型（inline + reified），回调的泛型父类才带着它，接口数据按它解析。
 */
inline fun <reified T> liveDataCallback(result: MutableLiveData<LoadDataResult<T>>): OnServerCallBack<HttpResult<T>, T> =
    object : OnServerCallBack<HttpResult<T>, T>() {
        override fun onSuccess(data: T?) {
            result.postValue(LoadDataResult.success(data))
        }

        override fun onFailure(code: Int, error: String) {
            result.postValue(LoadDataResult.error(code, error))
        }
    }
