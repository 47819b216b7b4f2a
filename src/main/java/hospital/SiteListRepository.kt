package hospital

import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.SiteDetailBean
import com.zensavik.dia.common.bean.site.SiteDetailSimpleBean
import com.zensavik.dia.common.bean.site.SiteListBean
import com.zensavik.dia.common.config.GlobalData
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import repository.BaseRepository
import storage.SpUtils

/**
 * 中心（医院）：搜索、关注列表、详情与用户的主站点
 */
class SiteListRepository : BaseRepository() {

    /**
     * 中心搜索
     */
    fun loadSiteList(searchKey: String, page: Int, result: MutableLiveData<LoadDataResult<List<SiteListBean>>>) {
        search(searchKey, page, result)
    }

    /**
     * 用户关注的中心
     */
    fun loadSiteList(page: Int, userId: String, result: MutableLiveData<LoadDataResult<List<SiteListBean>>>) {
        val params = ParamMap<String, Any>()
        params["pages"] = page
        params["pageSize"] = 20
        params["viewUserId"] = userId
        Api.post(HttpUrlList.post_v391_myFollow_hospital_list, tag, params, SiteListCallback(result))
    }

    fun search(searchKey: String, page: Int, liveData: MutableLiveData<LoadDataResult<List<SiteListBean>>>) {
        val params = ParamMap<String, Any>()
        params["searchKey"] = searchKey
        params["pages"] = page
        params["pageSize"] = 20
        Api.post(HttpUrlList.HOSPITAL_SEARCH, tag, params, SiteListCallback(liveData))
    }

    /**
     * 置顶或取消置顶关注的中心
     */
    fun updateSolvaVik(siteId: Int, isTop: Boolean, result: MutableLiveData<LoadDataResult<Int>>) {
        result.postValue(LoadDataResult.loading())
        Api.get(HttpUrlList.GET_SITE_TOP_URL + "/" + siteId + "/" + (if (isTop) 1 else 2), tag,
            object : OnServerCallBack<HttpResult<Any>, Any>() {
                override fun onSuccess(data: Any?) {
                    result.postValue(LoadDataResult.success(siteId))
                }

                override fun onFailure(code: Int, error: String) {
                    result.postValue(LoadDataResult.error(code, error))
                }
            })
    }

    fun loadSiteDetail(hospitalId: String, result: MutableLiveData<LoadDataResult<SiteDetailBean>>) {
        result.postValue(LoadDataResult.loading())
        Api.get(HttpUrlList.V376_HOSPITAL_DETAIL + hospitalId, tag,
            object : OnServerCallBack<HttpResult<SiteDetailBean>, SiteDetailBean>() {
                override fun onSuccess(data: SiteDetailBean?) {
                    result.postValue(LoadDataResult.success(data))
                }

                override fun onFailure(code: Int, error: String) {
                    result.postValue(LoadDataResult.error(code, error))
                }
            })
    }

    /**
     * 预先加载主站点详情，放入 GlobalData 供详情页使用
     */
    fun cacheSiteDetail(hospitalId: String) {
        Api.get(HttpUrlList.V376_HOSPITAL_DETAIL + hospitalId, tag,
            object : OnServerCallBack<HttpResult<SiteDetailBean>, SiteDetailBean>() {
                override fun onSuccess(data: SiteDetailBean?) {
                    GlobalData.getInstance().tempCacheMainSite = data
                }

                override fun onFailure(code: Int, error: String) {
                }
            })
    }

    fun fetchSiteDetailSimple(hospitalId: String, result: MutableLiveData<LoadDataResult<SiteDetailSimpleBean>>) {
        Api.get(HttpUrlList.V376_HOSPITAL_DETAIL_BASE + hospitalId, tag,
            object : OnServerCallBack<HttpResult<SiteDetailSimpleBean>, SiteDetailSimpleBean>() {
                override fun onSuccess(data: SiteDetailSimpleBean?) {
                    result.postValue(LoadDataResult.success(data))
                }

                override fun onFailure(code: Int, error: String) {
                    result.postValue(LoadDataResult.error(code, error))
                }
            })
    }

    /**
     * 设置或取消用户的主站点
     */
    fun selectSite(siteId: String, siteLogo: String, clearSite: Boolean) {
        val params = ParamMap<String, Any>()
        params["hospitalId"] = siteId
        val path = if (clearSite) HttpUrlList.post_user_main_hospital_cancel else HttpUrlList.post_user_main_hospital_set
        Api.post(path, tag, params, object : OnServerCallBack<HttpResult<Any>, Any>() {
            override fun onSuccess(data: Any?) {
                saveSiteId(if (clearSite) "" else siteId)
            }

            override fun onFailure(code: Int, error: String) {
            }
        })
    }

    fun saveSiteId(siteId: String) {
        SpUtils.put(KEY_MAIN_SITE_ID, siteId)
    }

    private class SiteListCallback(private val result: MutableLiveData<LoadDataResult<List<SiteListBean>>>) :
        OnServerCallBack<HttpResult<List<SiteListBean>>, List<SiteListBean>>() {
        override fun onSuccess(data: List<SiteListBean>?) {
            result.postValue(LoadDataResult.success(data ?: emptyList()))
        }

        override fun onFailure(code: Int, error: String) {
            result.postValue(LoadDataResult.error(code, error))
        }
    }

    companion object {
        const val KEY_MAIN_SITE_ID = "main_site_id"
    }
}
