/*
 * Manages app-private cache files for a file chooser: per-media-type directories under
 * cacheDir/lornerel, camera capture targets with shareable Uris, and copies of content Uris pulled
 * into the cache. Every directory helper funnels into createCacheDir, which either creates the
 * directory or, when isCreate is true and it already exists, deletes its top-level entries.
 * Capture files are named by current milliseconds and handed to createUriByFile, which picks a
 * FileProvider or file Uri by API level. The saveUriToAppCache overloads resolve a file name, then
 * stream the Uri's content into the temp, image or file directory. The object holds only
 * constants; all state lives on disk.
 */
package com.lornerel.platform.yysui.yyswebview.extensions.filechooser

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.util.Log
import androidx.core.content.FileProvider
import androidx.loader.content.CursorLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Keeps captured and copied files under cacheDir/lornerel/<mediaType>, with one subdirectory for
 * each of image, video, audio, file and temp.
 */
object YaoLorneRelCacheUtils {

    private const val tag = "tck6666"
    /**
     * Log tag used by every Log call in this object.
     */
    const val TAG = "tck6666"

    /**
     * These strings are also the subdirectory names under lornerel, and createFileAndUri compares
     * against mediaTypeImage to choose between jpg and mp4.
     */
    const val mediaTypeImage = "image"
    const val mediaTypeVideo = "video"
    const val mediaTypeAudio = "audio"
    const val mediaTypeFile = "file"
    const val mediaTypeTemp = "temp"

    /**
     * Only the first true flag is acted on, in the order files, allFile, image, video, temp.
     * "files" removes the whole lornerel tree, while "allFile" clears only the "file"
     * subdirectory. No flag clears the audio directory on its own.
     */
    fun clearCacheFile(
        context: Context,
        allFile: Boolean = false,
        image: Boolean = false,
        video: Boolean = false,
        temp: Boolean = false,
        files: Boolean = false
    ) {
        if (files) {
            // deleteTargetDirFile empties a directory but keeps it, so the lornerel directory
            // itself survives.
            deleteTargetDirFile(File(context.cacheDir, "lornerel"))
            return
        }

        if (allFile) {
            deleteTargetDirFile(File(context.cacheDir, "lornerel${File.separator}${mediaTypeFile}"))
            return
        }

        if (image) {
            deleteTargetDirFile(File(context.cacheDir, "lornerel${File.separator}${mediaTypeImage}"))
            return
        }

        if (video) {
            deleteTargetDirFile(File(context.cacheDir, "lornerel${File.separator}${mediaTypeVideo}"))
            return
        }

        if (temp) {
            deleteTargetDirFile(File(context.cacheDir, "lornerel${File.separator}${mediaTypeTemp}"))
        }
    }

    /**
     * Deletes the contents of dir depth-first and keeps dir itself. A missing path or a
     * non-directory counts as success. The first failed delete returns false and leaves later
     * entries untouched. Subdirectories are emptied before they are deleted, because File.delete
     * cannot remove a non-empty directory.
     */
    private fun deleteTargetDirFile(dir: File): Boolean {
        if (!dir.exists() || !dir.isDirectory) {
            return true
        }
        // listFiles returns null on an I/O error; nothing is deleted then, and the result is still
        // true.
        dir.listFiles()?.forEach {
            if (it.isFile) {
                if (!it.delete()) {
                    return false
                }
            } else {
                if (!deleteTargetDirFile(it)) {
                    return false
                }

                if (!it.delete()) {
                    return false
                }
            }
        }

        return true
    }

    fun createVideoDir(context: Context, isCreate: Boolean = true): File {
        return createFileDir(context, mediaTypeVideo, isCreate)
    }

    fun createAudioDir(context: Context, isCreate: Boolean = true): File {
        return createFileDir(context, mediaTypeAudio, isCreate)
    }

    fun createFileDir(context: Context, isCreate: Boolean = true): File {
        return createFileDir(context, mediaTypeFile, isCreate)
    }

    fun createTempDir(context: Context, isCreate: Boolean = true): File {
        return createFileDir(context, mediaTypeTemp, isCreate)
    }

    /**
     * With this overload, any files already in the image directory are deleted.
     */
    fun createPicDir(context: Context): File {
        return createPicDir(context, true)
    }

    fun createPicDir(context: Context, isCreate: Boolean): File {
        return createFileDir(context, mediaTypeImage, isCreate)
    }

    private fun createFileDir(context: Context, mediaType: String, isCreate: Boolean): File {
        return createCacheDir(context, "lornerel${File.separator}${mediaType}", isCreate)
    }


    /**
     * When the directory exists and isCreate is true, only its direct children are deleted.
     * Non-empty subdirectories stay because delete is not recursive. The mkdirs result is ignored,
     * and the File is returned either way.
     */
    private fun createCacheDir(context: Context, name: String, isCreate: Boolean): File {
        val cacheDir = File(context.cacheDir, name)
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        } else if (isCreate) {
            cacheDir.listFiles()?.forEach { it.delete() }
        }
        return cacheDir
    }

    fun createVideoFileAndUri(context: Context): Pair<File, Uri> {
        return createFileAndUri(context, mediaTypeVideo)
    }

    fun createPicFileAndUri(context: Context): Pair<File, Uri> {
        return createFileAndUri(context, mediaTypeImage)
    }

    /**
     * Every type other than image goes to the video directory as mp4. For example, an image at
     * millis 12345 becomes lornerel/image/lornerel_12345.jpg. Passing false keeps earlier
     * captures.
     */
    private fun createFileAndUri(context: Context, mediaType: String): Pair<File, Uri> {
        return createUriByFile(
            context,
            if (mediaType == mediaTypeImage)
                File(
                    createPicDir(
                        context,
                        false
                    ), "lornerel_${System.currentTimeMillis()}.jpg"
                )
            else
                File(
                    createVideoDir(
                        context,
                        false
                    ), "lornerel_${System.currentTimeMillis()}.mp4"
                )
        )
    }

    /**
     * From API 24, the authority must match a FileProvider declared as packageName plus
     * ".fileProvider", and getUriForFile throws IllegalArgumentException for files outside its
     * configured paths. Older devices get a plain file Uri.
     */
    fun createUriByFile(context: Context, cacheDir: File): Pair<File, Uri> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val authority = "${context.packageName}.fileProvider"
            Pair(cacheDir, FileProvider.getUriForFile(context, authority, cacheDir))
        } else {
            return Pair(cacheDir, Uri.fromFile(cacheDir))
        }
    }

    /**
     * Returns the name and size only when the cleaned name is non-empty and the size is above
     * zero. Otherwise it returns null, so a provider that reports no size makes the non-picture
     * copy fail. loadInBackground runs synchronously on the calling thread.
     */
    private fun getFileNameFromUri(context: Context, uri: Uri?): Pair<String, Long>? {
        if (uri == null) {
            return null
        }

        var fileName = ""
        var fileSize = 0L
        try {
            CursorLoader(
                context, uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE),
                null, null, null
            ).loadInBackground()?.use { cursor ->
                cursor.apply {
                    if (moveToFirst()) {
                        // If a column is missing, getColumnIndex gives -1 and the getter throws;
                        // the catch below logs it and the result stays null.
                        fileName = toCacheFileName(getString(getColumnIndex(OpenableColumns.DISPLAY_NAME)) ?: "")
                        fileSize = getLong(getColumnIndex(OpenableColumns.SIZE))
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "getFileNameFromUri ${uri} error:$e")
        }

        if (fileName.isNotEmpty() && fileSize > 0) {
            Log.d(TAG, "--------------------------------")
            Log.d(TAG, "getFileNameFromUri save ${uri} success:")
            Log.d(TAG, "file path:$fileName")
            Log.d(TAG, "file size:$fileSize")
            Log.d(TAG, "--------------------------------")
            return Pair(fileName, fileSize)
        }

        return null
    }

    /**
     * Keeps only the text after the last slash and rejects "." and "..", so the name joined to a
     * directory is a direct child of it. For example, "a/b/photo.png" gives "photo.png" and "x/.."
     * gives "".
     */
    private fun toCacheFileName(name: String): String {
        val baseName = name.substringAfterLast('/')
        return if (baseName == "." || baseName == "..") "" else baseName
    }

    /**
     * Takes the blocking path with isPicType true, so the copy is named millis plus ".jpg" in the
     * image directory without clearing it.
     */
    fun savePicUriToAppCache(context: Context, uri: Uri?): File? {
        return saveUriToAppCache(context, uri, true)
    }

    /**
     * Runs on the IO dispatcher. For content Uris the name comes from DISPLAY_NAME; for other
     * schemes, or when the query fails, it comes from the last path segment.
     */
    suspend fun saveUriToAppCache(context: Context, uri: Uri?): File? {
        return withContext(Dispatchers.IO) {
            if (uri == null) {
                return@withContext null
            }

            var fileName = ""
            try {
                if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
                    val cursor = context.contentResolver.query(uri, null, null, null, null)
                    if (cursor == null) {
                        Log.e(TAG, "query error:$uri")
                    } else {
                        cursor.use {
                            if (it.moveToFirst()) {
                                val index = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                                if (index > -1) {
                                    fileName = it.getString(index)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "query fileName from $uri error:$e")
            }

            if (fileName.isEmpty()) {
                // Fall back to the last segment of the uri path
                fileName = uri.path ?: ""
                // For example, "/storage/doc.pdf" gives "doc.pdf"; a path without a slash is kept
                // whole.
                val lastIndex = uri.path?.lastIndexOf("/") ?: -1
                if (lastIndex != -1) {
                    fileName = fileName.substring(lastIndex + 1)
                }
            }
            fileName = toCacheFileName(fileName)

            Log.i(TAG, "query fileName from $uri result:$fileName")

            return@withContext fileName.let { name ->
                if (name.isEmpty()) {
                    return@let null
                }
                // createTempDir defaults isCreate to true, so each call deletes earlier temp
                // copies, including files returned by previous calls.
                val fileDir = createTempDir(context)
                val file = File(fileDir, name)
                if (file.exists()) {
                    file.delete()
                }

                // Exceptions from opening or copying are not caught here and propagate to the
                // caller.
                context.contentResolver.openInputStream(uri)?.use { iStream ->
                    FileOutputStream(file).use {
                        iStream.copyTo(it)
                    }
                }
                return@let file
            }
        }
    }

    /**
     * Blocking variant. Non-picture Uris need both a display name and a positive size from
     * getFileNameFromUri, while pictures get a millis-based jpg name.
     */
    fun saveUriToAppCache(context: Context, uri: Uri?, isPicType: Boolean = false): File? {
        if (uri == null) {
            return null
        }

        val fileInfo = if (!isPicType) {
            getFileNameFromUri(context, uri)
        } else {
            // The size of 0 is never checked; only the name is used on this path.
            Pair<String, Long>(System.currentTimeMillis().toString() + ".jpg", 0)
        } ?: return null

        val inputStream: InputStream? = try {
            context.contentResolver.openInputStream(uri)
        } catch (e: Exception) {
            Log.e(TAG, "saveUriToAppCache openInputStream ${uri} error:$e")
            null
        }

        if (inputStream == null) {
            return null
        }
        // Both directories are requested with isCreate false, so earlier copies stay, and a
        // same-named file is overwritten because FileOutputStream truncates.
        val cacheFile = if (isPicType) {
            File(createPicDir(context, false), fileInfo.first)
        } else {
            File(createFileDir(context, false), fileInfo.first)
        }

        // Copy failures are only logged; the length check below decides the result.
        try {
            inputStream.use { iStream ->
                FileOutputStream(cacheFile).use {
                    iStream.copyTo(it)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "saveUriToAppCache save ${uri} error:$e")
        }

        // length() is 0 for an empty or missing file, so a copy that wrote nothing returns null.
        if (cacheFile.length() <= 0L) {
            Log.e(
                TAG,
                "saveUriToAppCache save ${uri} error:cacheFile.length() =${cacheFile.length()}"
            )
            return null
        }

        Log.d(TAG, "--------------------------------")
        Log.d(TAG, "saveUriToAppCache save ${uri} success:")
        Log.d(TAG, "file path:${cacheFile.absolutePath}")
        Log.d(TAG, "file size:${cacheFile.length()}")
        Log.d(TAG, "--------------------------------")

        return cacheFile
    }
}
