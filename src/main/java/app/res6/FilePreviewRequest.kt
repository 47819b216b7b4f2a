/*
 * Holds the result of a download or a local lookup: the detected type, a name and the file. The
 * defaults are NotSupport, an empty name and no file.
 */
package app.res6

import java.io.File

data class FilePreviewRequest(
    /**
     *  文件类型
     */
    val fileType: FileType = FileType.NotSupport,
    /**
     * 文件名称
     */
    val fileName: String? = "",
    /**
     * 文件
     */
    val file: File? = null
) {
    override fun toString(): String {
        return "FilePreviewRequest(" +
                "fileType=$fileType, " +
                "fileName=$fileName, " +
                "file=${file?.absolutePath})"
    }
}
