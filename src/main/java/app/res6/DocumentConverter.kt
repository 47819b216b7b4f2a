package app.res6

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import com.zensavik.dia.common.utils.YLogger
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 文档转换：把 PDF 的每一页渲染成图片，保存在文档旁的“文件名_pages”目录
 */
object DocumentConverter {

    private var dictName = ""

    fun getDictName(): String = dictName

    fun setDictName(name: String) {
        dictName = name
    }

    fun pagesOf(file: File): List<File> {
        return File(file.parentFile, file.nameWithoutExtension + "_pages").listFiles()
            ?.sortedBy { it.nameWithoutExtension.toIntOrNull() ?: 0 } ?: emptyList()
    }

    /**
     * 转换成功（至少一页）时返回 true；非 PDF 文档无法在应用内转换
     */
    suspend fun convertDocument(context: Context, file: File): Boolean = withContext(Dispatchers.IO) {
        if (!file.name.lowercase().endsWith(".pdf")) return@withContext false
        try {
            val pagesDir = File(file.parentFile, file.nameWithoutExtension + "_pages")
            pagesDir.deleteRecursively()
            pagesDir.mkdirs()
            val width = context.resources.displayMetrics.widthPixels
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                PdfRenderer(descriptor).use { renderer ->
                    for (index in 0 until renderer.pageCount) {
                        renderer.openPage(index).use { page ->
                            val bitmap = Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888)
                            bitmap.eraseColor(Color.WHITE)
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            File(pagesDir, "$index.png").outputStream().use { output ->
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
                            }
                            bitmap.recycle()
                        }
                    }
                    renderer.pageCount > 0
                }
            }
        } catch (e: Throwable) {
            // without Android's PDF library (under Robolectric) the renderer fails with an Error
            YLogger.e("DocumentConverter#convertDocument ${file.name} error:$e")
            false
        }
    }
}
