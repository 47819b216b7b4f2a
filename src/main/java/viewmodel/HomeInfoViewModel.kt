/*
 * Loads the home page in a viewModelScope coroutine, optionally showing a locally cached copy
 * first and then the network result. The cache is read and written on Dispatchers.IO under one
 * fixed key. Every outcome is posted to mutableHomeInfo, which screens observe through homeInfo. A
 * failed request posts an error and leaves the cache as it was.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cache.CacheStorage
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.core.bean.HomeBeanV3650
import com.zensavik.dia.core.bean.HomeInfoV5000Bean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.HomeInfoRepository

/**
 * 首页viewModel
 */
class HomeInfoViewModel : BaseViewModel() {

    private val repository = HomeInfoRepository()

    private val homeBean = MutableLiveData<LoadDataResult<HomeBeanV3650>>()

    private val mutableHomeInfo = MutableLiveData<LoadDataResult<HomeInfoV5000Bean>>()
    val homeInfo: LiveData<LoadDataResult<HomeInfoV5000Bean>>
        get() = mutableHomeInfo

    fun loadHomeInfo(needLocalCache:Boolean){
        // The same key is used for reading and writing, so a successful load becomes the next
        // call's cached copy.
        val homeCacheKey = "app_home_page_v500"
        viewModelScope.launch {
            val start = System.currentTimeMillis()
            val localBean = if (needLocalCache) {
                YLogger.i("获取首页本地缓存")
                withContext(Dispatchers.IO){
                    CacheStorage.getCache<HomeInfoV5000Bean>(homeCacheKey)
                }
            } else null
            // 有缓存则展示
            if (null != localBean) {
                mutableHomeInfo.postValue(LoadDataResult.success(localBean))
            }
            // Runs after any cached copy has been posted, so observers may get two results: the
            // cached success, then the network success or error.
            val homeInfoResponse = repository.getHomeInfo()
            if (!homeInfoResponse.isSuccess) {
                mutableHomeInfo.postValue(
                    LoadDataResult.error(
                        homeInfoResponse.subCode,
                        homeInfoResponse.subMessage
                    )
                )
            } else{
                withContext(Dispatchers.IO){
                    // 缓存数据
                    YLogger.i("缓存首页数据")
                    // Saved before the success is posted, so the cache already holds the data that
                    // observers receive.
                    CacheStorage.saveCache(homeCacheKey,homeInfoResponse.data)
                }
                mutableHomeInfo.postValue(LoadDataResult.success(homeInfoResponse.data))
            }
            YLogger.i("获取首页数据耗时:${System.currentTimeMillis() - start}ms")
        }
    }
}
