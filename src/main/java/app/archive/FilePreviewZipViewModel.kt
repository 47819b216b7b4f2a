/*
 * Extracts the archive at a given path on the IO dispatcher and then lists the files in the
 * extracted folder, also on IO. It reports loading, error or success through one LiveData. The
 * fragment observes this LiveData and starts the work by calling tryUnzipFile.
 */
package app.archive

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.utils.YLogger
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilePreviewZipViewModel : ViewModel() {
    private val mutableData = MutableLiveData<LoadDataResult<List<File>>>()
    val data: LiveData<LoadDataResult<List<File>>> = mutableData

    fun tryUnzipFile(path: String) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so value is set directly instead of
            // using postValue.
            mutableData.value = LoadDataResult.loading()
            val unzipFolder = withContext(Dispatchers.IO) {
                try {
                    ArchiveExtractor.extractArchive(File(path))
                } catch (ex: Exception) {
                    YLogger.e("FilePreviewZipViewModel#tryUnzipFile:$ex")
                    // Any exception during extraction is logged and turned into null, which leads
                    // to the error state below.
                    return@withContext null
                }
            }
            if (unzipFolder == null) {
                mutableData.value = LoadDataResult.error()
            } else {
                val zipListFiles = withContext(Dispatchers.IO) {
                    try {
                        ArchiveExtractor.listArchives(unzipFolder.absolutePath)
                    } catch (ex: Exception) {
                        YLogger.e("FilePreviewZipViewModel#getZipListFiles:$ex")
                        // A listing failure is logged and reported as a success with an empty
                        // list, which the fragment also sends to the fallback dialog.
                        return@withContext emptyList()
                    }
                }
                mutableData.value = LoadDataResult.success(zipListFiles)
            }
        }
    }
}
