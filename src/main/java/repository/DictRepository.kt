package repository

import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.DictBean
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack

/**
 * Entries of the general dictionary (dictGeneral/search by its code): job categories, educational
 * backgrounds and trial stages. Loading is posted first, then the entries or the error.
 */
class DictRepository : BaseRepository() {

    /** 岗位分类 */
    fun fetchDicts(liveData: MutableLiveData<LoadDataResult<List<DictBean>>>) {
        search("recruitment_job_category", liveData)
    }

    /** 学历 */
    fun loadDictionaries(liveData: MutableLiveData<LoadDataResult<List<DictBean>>>) {
        search("education", liveData)
    }

    /** 试验阶段 */
    fun loadTrialDictionaries(liveData: MutableLiveData<LoadDataResult<List<DictBean>>>) {
        search("trial_stage", liveData)
    }

    private fun search(code: String, liveData: MutableLiveData<LoadDataResult<List<DictBean>>>) {
        liveData.postValue(LoadDataResult.loading())
        val params = ParamMap<String, Any>()
        params["searchKey"] = code
        Api.post(HttpUrlList.DICTGENERAL_SEARCH, tag(), params,
            object : OnServerCallBack<HttpResult<List<DictBean>>, List<DictBean>>() {
                override fun onSuccess(result: List<DictBean>?) {
                    liveData.postValue(LoadDataResult.success(result))
                }

                override fun onFailure(errorId: Int, message: String) {
                    liveData.postValue(LoadDataResult.error(errorId, message))
                }
            })
    }
}
