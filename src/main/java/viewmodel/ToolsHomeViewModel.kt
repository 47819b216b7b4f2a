package viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.router3.RouterJumpUtils
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.tools.ToolsHomeV5000Bean
import com.zensavik.dia.common.bean.tools.ToolsListBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack

/**
 * The tools home: the tool categories with their tools, and opening a tool by its id (its detail
 * names the page the tool opens).
 */
class ToolsHomeViewModel(application: Application) : AndroidViewModel(application) {

    private val _liveData = MutableLiveData<LoadDataResult<List<ToolsHomeV5000Bean>>>()
    val liveData: LiveData<LoadDataResult<List<ToolsHomeV5000Bean>>> = _liveData

    fun refresh() {
        Api.get(HttpUrlList.GET_TOOL_V500_HOME_DETAIL, "ToolsHomeViewModel",
            object : OnServerCallBack<HttpResult<List<ToolsHomeV5000Bean>>, List<ToolsHomeV5000Bean>?>() {
                override fun onSuccess(data: List<ToolsHomeV5000Bean>?) {
                    _liveData.postValue(LoadDataResult.success(data))
                }

                override fun onFailure(code: Int, message: String) {
                    _liveData.postValue(LoadDataResult.error(code, message))
                }
            })
    }

    fun openTool(id: Int) {
        Api.get(HttpUrlList.TOOL_HOME_DETAIL_URL + id, "ToolsHomeViewModel",
            object : OnServerCallBack<HttpResult<ToolsListBean>, ToolsListBean?>() {
                override fun onSuccess(tool: ToolsListBean?) {
                    if (tool != null && !TextUtils.isEmpty(tool.routingType)) {
                        RouterJumpUtils.openRoute(getApplication(), tool.routingType, tool.routingParameter, tool.routingUrl)
                    }
                }

                override fun onFailure(code: Int, message: String) {
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtils.showToast(getApplication(), message)
                    }
                }
            })
    }
}
