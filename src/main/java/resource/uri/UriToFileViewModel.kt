/*
 * Resolves a Uri to a File through YaoLorneRelCacheUtils.saveUriToAppCache and publishes the
 * outcome on result, which pages observe after calling uriToFile.
 */
package resource.uri

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zensavik.dia.common.bean.LoadDataResult
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.YaoLorneRelCacheUtils
import kotlinx.coroutines.launch
import java.io.File

class UriToFileViewModel(application: Application) : AndroidViewModel(application) {

    // 回调页面使用
    private val mutableResult = MutableLiveData<LoadDataResult<File>>()
    val result: LiveData<LoadDataResult<File>> = mutableResult

    fun uriToFile(uri: Uri) {
        // 开启协程
        viewModelScope.launch {
            val resultFile: File? = YaoLorneRelCacheUtils.saveUriToAppCache(getApplication(), uri)
            // A null File means the save failed, so observers get an error result instead of a
            // File; setValue works here because viewModelScope runs on the main thread.
            if (resultFile == null) {
                mutableResult.setValue(LoadDataResult.error())
            } else {
                mutableResult.setValue(LoadDataResult.success(resultFile))
            }
        }
    }
}
