/*
 * Supplies full site detail, a simpler site summary and follow state for one hospital.
 * loadSiteDetail first checks a one-shot main-site cache in GlobalData and goes to
 * SiteListRepository only when that cache is missing or belongs to another hospital. setFollow
 * turns a boolean into a FollowAction for FollowRepository, whose outcome arrives on followResult.
 */
package app.site3

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.SiteDetailBean
import com.zensavik.dia.common.bean.site.SiteDetailSimpleBean
import com.zensavik.dia.common.config.GlobalData
import hospital.SiteListRepository
import follow.FollowAction
import follow.FollowRepository
import viewmodel.BaseViewModel

/**
 * 站点详情
 */
class SiteDetailViewModel : BaseViewModel() {

    private val mRepo = SiteListRepository()
    private val mRepoFollow = FollowRepository()

    val siteDetailResult = MutableLiveData<LoadDataResult<SiteDetailBean>>()
    val siteDetailSimpleResult = MutableLiveData<LoadDataResult<SiteDetailSimpleBean>>()
    val followResult = MutableLiveData<LoadDataResult<Pair<String, Boolean>>>()


    /**
     * Returns the repository call's result directly; this method posts to none of the LiveData
     * fields here.
     */
    fun fetchSiteDetail(hospitalId: String) = mRepo.cacheSiteDetail(hospitalId)

    /**
     * 关注和取消
     */
    fun setFollow(hospitalId: String, isFollow: Boolean) {
        // True maps to FOLLOW and false to UN_FOLLOW; the hospital id and action are reported back
        // through followResult as a pair.
        val action = if (isFollow) FollowAction.FOLLOW else FollowAction.UN_FOLLOW
        mRepoFollow.updateFollowStatus(hospitalId, action, followResult)
    }

    /**
     * 加载站点详情，若 GlobalData 中缓存的主站点与 hospitalId 相同，则直接使用该缓存并清空
     * @param hospitalId
     */
    fun loadSiteDetail(hospitalId: String) {
        val cache = GlobalData.getInstance().tempCacheMainSite
        val detailBean = cache?.hospitalDetailInfo
        val baseInfo = detailBean?.baseInfo
        // Ids are compared as strings, so a cached id 42 matches hospitalId "42" but not "042",
        // which takes the repository path.
        if (cache != null && baseInfo != null && baseInfo.id.toString() == hospitalId) {
            // postValue lets this run off the main thread, and the cached bean is posted as a
            // success without another request.
            siteDetailResult.postValue(LoadDataResult.success(cache))
            // Clearing makes the cache single-use, so a second call for the same hospital goes to
            // the repository.
            GlobalData.getInstance().tempCacheMainSite = null
        } else {
            mRepo.loadSiteDetail(hospitalId, siteDetailResult)
        }
    }

    fun fetchSiteDetailSimple(hospitalId: String) =
        mRepo.fetchSiteDetailSimple(hospitalId, siteDetailSimpleResult)

}
