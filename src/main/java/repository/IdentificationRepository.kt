package repository

import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.userinfo.MdUserBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack

/**
 * Saves the identity (position) of the user's basic info.
 */
class IdentificationRepository : BaseRepository() {

    fun submitIdentity(identity: String, identityRemark: String, type: Int, result: MutableLiveData<LoadDataResult<MdUserBean>>) {
        result.value = LoadDataResult.loading()
        val params = ParamMap<String, Any>()
        params["identity"] = identity
        params["identityRemark"] = identityRemark
        params["identityType"] = type
        Api.put(HttpUrlList.MDUSER_MODIFY_BASE_URL, tag, params, object :
            OnServerCallBack<HttpResult<MdUserBean>, MdUserBean>() {
            override fun onSuccess(bean: MdUserBean?) {
                result.value = LoadDataResult.success(bean)
            }

            override fun onFailure(code: Int, error: String) {
                result.value = LoadDataResult.error(code, error)
            }
        })
    }
}
