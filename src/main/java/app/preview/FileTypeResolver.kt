package app.preview

import app.res6.FileType

/**
 * 根据文件名后缀判断预览类型
 */
object FileTypeResolver {

    private val images = setOf("jpg", "jpeg", "png", "gif", "bmp", "webp")
    private val documents = setOf("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt")
    private val archives = setOf("zip", "rar")

    fun resolveType(fileName: String?): FileType {
        val suffix = fileName?.substringAfterLast('.', "")?.lowercase() ?: ""
        return when (suffix) {
            in images -> FileType.Img
            in documents -> FileType.Document
            in archives -> FileType.Zip
            else -> FileType.NotSupport
        }
    }
}
