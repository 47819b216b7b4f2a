/*
 * Picks a preview fragment and mounts it into a container view the caller supplies, or hands a
 * file to an outside app. open chooses the fragment from the request's file and type. show always
 * mounts the details-only FilePreviewFragment. Both pass data through a Bundle whose keys
 * ("filePath", "containerViewId", "FilePreviewBean") must match the keys the fragments read.
 * openWithSystem turns the file into a content URI and shows a chooser.
 */
package app.res6

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zensavik.dia.common.bean.FilePreviewBean
import com.zensavik.dia.common.utils.YLogger
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.YaoLorneRelCacheUtils
import app.archive.FilePreviewFragment as ZipPreviewFragment
import java.io.File

/**
 * 文件预览组件
 *
 *
 * 调用系统预览文件
 * Activity Fragment 实现
 */
object FilePreviewLauncher {

    /**
     * 打开文件预览，文件为空时只显示文件信息
     */
    fun open(
        fragmentActivity: FragmentActivity,
        containerViewId: Int,
        fileRequest: FilePreviewRequest? = null,
        filePreviewBean: FilePreviewBean? = null,
    ) {
        val args = Bundle()
        args.putString("filePath", fileRequest?.file?.absolutePath ?: "")
        args.putInt("containerViewId", containerViewId)
        args.putSerializable("FilePreviewBean", filePreviewBean)
        // A null or zero-length file shows the details-only fragment whatever its type.
        // File.length also returns 0 for a missing file. For example, a Document request with a
        // 0-byte file shows FilePreviewFragment.
        val fragment = if (fileRequest?.file == null || fileRequest.file.length() <= 0L) {
            FilePreviewFragment()
        } else {
            when (fileRequest.fileType) {
                FileType.Document -> DocumentPreviewFragment()
                FileType.Img -> ImagePreviewFragment()
                FileType.Zip -> ZipPreviewFragment()
                else -> FilePreviewFragment()
            }
        }
        fragmentActivity.supportFragmentManager
            .beginTransaction()
            .apply {
                // The arguments are set before replace and commit, so the fragment has them when
                // it is attached.
                fragment.arguments = args
                replace(containerViewId, fragment)
            }
            .commit()
    }

    fun show(
        supportFragmentManager: FragmentManager,
        containerViewId: Int,
        filePreviewBean: FilePreviewBean? = null
    ) {
        // A container id of -1 means there is nowhere to show the preview, so no transaction is
        // made.
        if (containerViewId == -1) return
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val fragment: Fragment = FilePreviewFragment()
        val bundle = Bundle()
        bundle.putSerializable("FilePreviewBean", filePreviewBean)
        bundle.putInt("containerViewId", containerViewId)
        fragment.arguments = bundle
        fragmentTransaction.replace(containerViewId, fragment).commit()
    }


    /**
     *  打开文件
     */
    fun openWithSystem(
        context: Context,
        file: File
    ) {
        try {
            val uri: Uri = YaoLorneRelCacheUtils.createUriByFile(context, file).second
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            // The read grant lets the receiving app open the content URI. Any exception from
            // building the URI or starting the chooser is caught and only logged.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(Intent.createChooser(intent, "请选择打开方式"))
        } catch (e: Exception) {
            YLogger.e(
                FilePreviewLauncher::class.java.simpleName + "#jumSystem error:$e"
            )
        }
    }
}
