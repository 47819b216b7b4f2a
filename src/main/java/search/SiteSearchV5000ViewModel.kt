/*
 * Keeps the site-search keyword history for the current user in the room database and publishes it
 * through liveData. Every query and write is scoped by GlobalData's userId and the SiteSearchV5000
 * key, and runs on Dispatchers.IO inside viewModelScope. addKeyWord inserts and then reloads,
 * clearHistory deletes and posts an empty list, and getHistory just reloads. Database errors are
 * logged and not rethrown, so liveData keeps its last value.
 */
package search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zensavik.dia.common.config.GlobalData
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.storage.room.GlobalDatabaseController
import com.zensavik.dia.storage.room.search.SearchKeyWordEntity
import com.zensavik.dia.storage.room.search.SearchKeyWordType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 站内搜索Viewmodel
 */
class SiteSearchV5000ViewModel : ViewModel() {

    /**
     * Writable source behind liveData. It is updated only with postValue, from IO threads.
     */
    private val mutableLiveData = MutableLiveData<List<SearchKeyWordEntity>>()
    val liveData = mutableLiveData as LiveData<List<SearchKeyWordEntity>>

    fun getHistory() {
        viewModelScope.launch {
            getHistorySuspend()
        }
    }

    /**
     * 新增关键字
     */
    fun addKeyWord(content: String) {
        // An empty keyword is ignored, and no reload happens for it.
        if (content.isEmpty()) {
            return
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val time = System.currentTimeMillis()
                    val userId = GlobalData.getInstance().userId
                    // createTime and updateTime share one timestamp, so a new entry starts with
                    // equal values.
                    val searchKeyWordEntity = SearchKeyWordEntity(
                        dataKey = SearchKeyWordType.SiteSearchV5000.type,
                        dataValue = content,
                        userId = userId,
                        createTime = time,
                        updateTime = time
                    )
                    GlobalDatabaseController.instance.getDatabase().getSearchKeyWordDao().addSearchKeyWord(
                        searchKeyWordEntity
                    )
                } catch (e: Exception) {
                    YLogger.e("addKeyWord:$e")
                }
            }
            // The reload runs after withContext returns, so it sees the insert. It still runs if
            // the insert threw.
            getHistorySuspend()
        }
    }

    fun clearHistory() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    GlobalDatabaseController.instance.getDatabase().getSearchKeyWordDao().clearSearchKeyWordByKey(
                        userId = GlobalData.getInstance().userId, dataKey = SearchKeyWordType.SiteSearchV5000.type
                    )
                    // An empty list is posted directly instead of querying again. If the delete
                    // throws, this post is skipped.
                    mutableLiveData.postValue(emptyList())
                } catch (e: Exception) {
                    YLogger.e("clearHistory:$e")
                }
            }
        }
    }

    /**
     * Loads the list for the current user and key and posts it. On failure it logs and posts
     * nothing.
     */
    private suspend fun getHistorySuspend() {
        withContext(Dispatchers.IO) {
            try {
                val list: List<SearchKeyWordEntity> =
                    GlobalDatabaseController.instance.getDatabase().getSearchKeyWordDao().getAllSearchKeyWord(
                        userId = GlobalData.getInstance().userId,
                        dataKey = SearchKeyWordType.SiteSearchV5000.type
                    )
                mutableLiveData.postValue(list)
            } catch (e: Exception) {
                YLogger.e("SiteSearchV5000ViewModel#getHistory:$e")
            }
        }
    }

}
