package hospital

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.OnServerCallBack

/**
 * 把接口结果按原样发到 LiveData：成功带数据，失败带服务器的码和信息
 */
class LiveDataCallback<T>(private val result: MutableLiveData<LoadDataResult<T>>) :
    OnServerCallBack<HttpResult<T>, T>() {
    override fun onSuccess(data: T?) {
        result.postValue(LoadDataResult.success(data))
    }

    override fun onFailure(code: Int, error: String) {
        result.postValue(LoadDataResult.error(code, error))
    }
}
