package app.follow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack

/**
 * 删除自己的帖子：先告知 LOADING，成功时带上被删帖子的 id。
 */
class PostActionViewModel : ViewModel() {
    private val _deleteResult = MutableLiveData<LoadDataResult<Int>>()
    val deleteResult: LiveData<LoadDataResult<Int>> = _deleteResult

    fun deletePost(id: Int) {
        _deleteResult.value = LoadDataResult.loading()
        Api.put(HttpUrlList.ARTICLE_REMOVE + id, "PostActionViewModel", null,
            object : OnServerCallBack<HttpResult<Any>, Any>() {
                override fun onSuccess(result: Any?) {
                    _deleteResult.value = LoadDataResult.success(id)
                }

                override fun onFailure(code: Int, error: String) {
                    _deleteResult.value = LoadDataResult.error(code, error)
                }
            })
    }
}
