/*
 * Extracts ZIP and RAR archives into a folder beside the archive, and lists candidate archive
 * files under a directory. extractArchive creates or reuses a folder named after the archive. It
 * returns that folder at once if it already holds anything. Otherwise it tries extractRar, then
 * extractZip with UTF-8 entry names, then extractZip with its GBK default. Both helpers give up
 * below API N and turn any exception into a logged false. ZIP entries are flattened into that one
 * folder by their last path segment. mimeTypes and suffixes are lookup tables built on first
 * access.
 */
package app.archive

import android.annotation.SuppressLint
import android.os.Build
import com.zensavik.dia.common.utils.YLogger
import collection.ParamMap
import params.paramMapOf
import com.github.junrar.Junrar
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.nio.charset.Charset
import java.util.zip.ZipFile

/**
 * An archive file extractor.
 */
object ArchiveExtractor {
    /**
     * Two ZIP MIME types map to "zip" and one RAR type maps to "rar"; the map is built on first
     * access.
     */
    val mimeTypes: ParamMap<String, String>
            by  lazy { paramMapOf(Pair("application/x-zip-compressed", "zip"),
        Pair("application/zip", "zip"), Pair("application/vnd.rar", "rar")) }

    val suffixes: Array<String> by lazy { arrayOf(".zip", ".rar") }

    /**
     * Lists the non-empty files under the target directory, skipping __MACOSX entries.
     * @param targetDirectory the target archive directory
     * @return file list
     */
    fun listArchives(targetDirectory: String): List<File> {
        // walk visits the whole tree, including the root itself. The "__MACOSX" test looks at the
        // full absolute path, so a targetDirectory whose own path contains that text yields an
        // empty list.
        return File(targetDirectory).walk()
            .filter {
                it.isFile && it.length() > 0L && !it.absolutePath.contains("__MACOSX")
            }.toList()
    }

    /**
     * Extract the archive File.
     * @param zipFile the archive file
     * @return extract directory,maybe null.
     */
    fun extractArchive(zipFile: File): File? {
        // A missing file also reports length 0, so it returns null here as well.
        if (zipFile.isDirectory || zipFile.length() <= 0) return null
        val extractedFolder: File? = if (zipFile.parent != null) {
            // For /data/docs/report.zip the folder is /data/docs/report; the result of mkdirs is
            // not checked.
            val file = File(zipFile.parent as String, zipFile.nameWithoutExtension)
            if (!file.exists()) {
                file.mkdirs()
            }
            file
        } else {
            null
        }
        if (extractedFolder == null) {
            return null
        } else {
            // listFiles gives null when the path is not a readable directory, and that case is
            // treated like an empty folder. Any existing content, even from an unrelated folder
            // with the same name, counts as already extracted.
            val files = extractedFolder.listFiles()
            if (!files.isNullOrEmpty()) {//already extracted
                return extractedFolder
            }
        }

        // Formats are tried in order: RAR (only for a ".rar" name), then ZIP with UTF-8 entry
        // names, then ZIP with GBK. If every attempt fails, what they wrote is removed and null is
        // returned, so a partial folder never counts as extracted.
        var extractResult: Boolean = extractRar(zipFile, extractedFolder)
        if (extractResult) {
            return extractedFolder
        }

        extractResult = extractZip(zipFile, extractedFolder, Charset.forName("UTF-8"))
        if (extractResult) {
            return extractedFolder
        }

        // Files written by a failed UTF-8 pass are still in the folder, so clashing names from
        // this pass get the timestamp suffix.
        if (extractZip(zipFile, extractedFolder)) {
            return extractedFolder
        }
        extractedFolder.deleteRecursively()
        return null
    }

    @SuppressLint("NewApi")
    private fun extractZip(file: File, targetDir: File, charset: Charset = Charset.forName("GBK")): Boolean {
        // The ZipFile constructor that takes a Charset needs API 24, which is why lint is
        // suppressed above.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false
        }
        try {

            file.let {
                ZipFile(it, charset).use { zip ->
                    zip.entries().asSequence().filter { entry -> !entry.isDirectory && !entry.name.contains("__MACOSX") }.forEach { entry ->
                        val tempFileName: String = entry.name.split("/").last()
                        var extractFile = File(targetDir, tempFileName)
                        if (extractFile.exists()) {
                            // A clash turns "c.txt" into "c_<millis>.txt"; a name without an
                            // extension ends up with a trailing dot.
                            extractFile = File(targetDir, "${extractFile.nameWithoutExtension}_${System.currentTimeMillis()}.${extractFile.extension}")
                        }
                        zip.getInputStream(entry).use { input ->
                            BufferedOutputStream(FileOutputStream(extractFile)).use { output ->
                                input.copyTo(output)
                            }
                        }
                    }
                }
            }
            return true
        } catch (e: Exception) {
            // Logs the charset that failed and returns false, so extractArchive moves on to its
            // next attempt.
            YLogger.e("${ArchiveExtractor::class.java.simpleName}#myZip:${charset.name()},${e}")
            return false
        }
    }

    private fun extractRar(file: File, targetDir: File): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false
        }
        // The check is case-sensitive, so "x.RAR" skips straight to the ZIP attempts.
        if (file.name.endsWith(".rar")) {
            try {
                file.let {
                    Junrar.extract(it, targetDir)
                }
                return true
            } catch (e: Exception) {
                YLogger.e("${ArchiveExtractor::class.java.simpleName}#tryUnzipFile:${e}")
                return false
            }
        }
        return false
    }
}
