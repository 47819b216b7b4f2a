/*
 * Runs a preview load and posts each stage to resultLiveData: first loading, then error, or
 * success with a FilePreviewRequest. Both entry points first make sure DocumentConverter holds a
 * dictionary name and fail if none can be found. A remote URL is downloaded into the cache
 * directory after clearCacheFile has run. A local file is typed by its name. Documents must
 * convert successfully before success is posted.
 */
package app.res6

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.utils.YLogger
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.YaoLorneRelCacheUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.FilePreviewRepository

/**
 * 文件预览 ViewModel：串联文件下载与文档转换，对外只暴露 [resultLiveData]。
 */
class FilePreviewViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = FilePreviewRepository()

    private val _result = MutableLiveData<LoadDataResult<FilePreviewRequest>>()
    val resultLiveData: LiveData<LoadDataResult<FilePreviewRequest>> = _result

    fun tryPreviewFile(fileUrl: String?) {
        // The work runs in viewModelScope, which uses the main dispatcher, so setting value
        // directly is allowed. The job is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            _result.value = LoadDataResult.loading()
            if (fileUrl.isNullOrEmpty()) {
                _result.value = LoadDataResult.error()
                return@launch
            }
            // The name is kept in DocumentConverter, so the repository is asked only while it is
            // still empty. Only the first entry's name is used.
            if (DocumentConverter.getDictName().isEmpty()) {
                val dict = repository.fetchDictGeneral().data?.firstOrNull()?.name ?: ""
                DocumentConverter.setDictName(dict)
            }
            if (DocumentConverter.getDictName().isEmpty()) {
                _result.value = LoadDataResult.error()
                return@launch
            }
            // The directory is created and clearCacheFile is called on the IO dispatcher. The
            // block returns the created directory.
            val dir = withContext(Dispatchers.IO) {
                val createFileDir = YaoLorneRelCacheUtils.createFileDir(getApplication(), false)
                YaoLorneRelCacheUtils.clearCacheFile(getApplication(), true)
                createFileDir
            }
            val filePreviewRequest = FileDownloader.download(fileUrl, dir.absolutePath)
            YLogger.i(filePreviewRequest)
            // A download with no file or an unrecognised type stops here, so the when below only
            // sees typed requests that have a file.
            if (filePreviewRequest.fileType == FileType.NotSupport || filePreviewRequest.file == null) {
                _result.value = LoadDataResult.error()
                return@launch
            }
            when (filePreviewRequest.fileType) {
                FileType.Document -> {
                    val ok = DocumentConverter.convertDocument(getApplication(), filePreviewRequest.file)
                    if (!ok) {
                        _result.value = LoadDataResult.error()
                    } else {
                        _result.value = LoadDataResult.success(filePreviewRequest)
                    }
                }
                // Images and zip archives succeed as they were downloaded, with no conversion.
                FileType.Img, FileType.Zip -> {
                    _result.value = LoadDataResult.success(filePreviewRequest)
                }
                else -> {
                    _result.value = LoadDataResult.error()
                }
            }
        }
    }

    fun tryPreviewLocalFile(downloadFile: File?) {
        viewModelScope.launch {
            _result.value = LoadDataResult.loading()
            // A missing or empty file is rejected before any network call. For example, a 0-byte
            // file posts error without fetching the dictionary.
            if (downloadFile == null || downloadFile.length() <= 0) {
                _result.value = LoadDataResult.error()
                return@launch
            }
            if (DocumentConverter.getDictName().isEmpty()) {
                val dict = repository.fetchDictGeneral().data?.firstOrNull()?.name ?: ""
                DocumentConverter.setDictName(dict)
            }
            if (DocumentConverter.getDictName().isEmpty()) {
                _result.value = LoadDataResult.error()
                return@launch
            }
            val fileType = FileDownloader.fileTypeOf(downloadFile.name)
            YLogger.i(fileType)
            when (fileType) {
                // Unlike the remote path, a local zip is reported as an error, so from disk only
                // documents and images can be previewed.
                FileType.NotSupport, FileType.Zip -> {
                    _result.value = LoadDataResult.error()
                }
                FileType.Document -> {
                    val ok = DocumentConverter.convertDocument(getApplication(), downloadFile)
                    if (!ok) {
                        _result.value = LoadDataResult.error()
                    } else {
                        // This request sets no fileName, so it keeps the default empty string.
                        _result.value = LoadDataResult.success(FilePreviewRequest(fileType = fileType, file = downloadFile))
                    }
                }
                FileType.Img -> {
                    _result.value = LoadDataResult.success(FilePreviewRequest(fileType = fileType, file = downloadFile))

                }
                else -> {
                    _result.value = LoadDataResult.error()
                }
            }
        }
    }
}
