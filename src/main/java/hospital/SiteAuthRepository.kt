package hospital

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.auth.ISiteAuth
import com.zensavik.dia.common.bean.site.auth.SiteAuthDepartmentsWrapperBean
import com.zensavik.dia.common.bean.site.auth.SiteAuthSpecialtyWrapperBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import repository.BaseRepository

/**
 * 备案历史：认证专业（fetchAuthList）与备案科室（cancelAuth）
 */
class SiteAuthRepository : BaseRepository() {

    fun fetchAuthList(hospitalId: String, result: MutableLiveData<LoadDataResult<List<ISiteAuth>>>) {
        Api.get(HttpUrlList.V376_HOSPITAL_DETAIL_AUTH_SPECIALTY + hospitalId, tag,
            object : OnServerCallBack<HttpResult<SiteAuthSpecialtyWrapperBean>, SiteAuthSpecialtyWrapperBean>() {
                override fun onSuccess(data: SiteAuthSpecialtyWrapperBean?) {
                    result.postValue(LoadDataResult.success(data?.authSpecialtyList ?: emptyList()))
                }

                override fun onFailure(code: Int, error: String) {
                    result.postValue(LoadDataResult.error(code, error))
                }
            })
    }

    fun cancelAuth(hospitalId: String, result: MutableLiveData<LoadDataResult<List<ISiteAuth>>>) {
        Api.get(HttpUrlList.V376_HOSPITAL_DETAIL_AUTH_DEPARTMENT + hospitalId, tag,
            object : OnServerCallBack<HttpResult<SiteAuthDepartmentsWrapperBean>, SiteAuthDepartmentsWrapperBean>() {
                override fun onSuccess(data: SiteAuthDepartmentsWrapperBean?) {
                    result.postValue(LoadDataResult.success(data?.hospitalDepartments ?: emptyList()))
                }

                override fun onFailure(code: Int, error: String) {
                    result.postValue(LoadDataResult.error(code, error))
                }
            })
    }
}
