package app.res6

import app.preview.FileTypeResolver
import com.zensavik.dia.common.utils.YLogger
import java.io.File
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 下载预览文件到本地目录
 */
object FileDownloader {

    private val client by lazy { OkHttpClient() }

    fun fileTypeOf(fileName: String?): FileType = FileTypeResolver.resolveType(fileName)

    /**
     * 文件名取自链接的最后一段；不支持的类型不下载，下载失败时 file 为空
     */
    suspend fun download(fileUrl: String, dirPath: String): FilePreviewRequest = withContext(Dispatchers.IO) {
        val fileName = URLDecoder.decode(fileUrl.substringBefore('?').substringAfterLast('/'), "UTF-8")
            .substringAfterLast('/').substringAfterLast('\\')
        val fileType = fileTypeOf(fileName)
        if (fileType == FileType.NotSupport) {
            return@withContext FilePreviewRequest(fileType, fileName)
        }
        try {
            client.newCall(Request.Builder().url(fileUrl).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    return@withContext FilePreviewRequest(fileType, fileName)
                }
                val file = File(dirPath, fileName)
                file.outputStream().use { output -> body.byteStream().copyTo(output) }
                FilePreviewRequest(fileType, fileName, file)
            }
        } catch (e: Exception) {
            YLogger.e("FileDownloader#download $fileUrl error:$e")
            FilePreviewRequest(fileType, fileName)
        }
    }
}
