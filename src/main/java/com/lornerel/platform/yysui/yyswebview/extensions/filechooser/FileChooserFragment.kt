/*
 * Connects a WebView file-chooser request to Android pickers through a fragment that has no view.
 * The companion's onShowFileChooser checks the first accept type, then adds a fresh
 * FileChooserFragment that carries the type and the capture flag as arguments. Its onCreate then
 * starts a camera photo, a camera video or a content pick, asking for permission first. Each
 * outcome, including denial and cancellation, ends in sendUriToHost, which posts the URI string
 * (empty on failure) under request_key_pic_uri and removes the fragment. The ValueCallback passed
 * in is only checked for null here.
 */
package com.lornerel.platform.yysui.yyswebview.extensions.filechooser

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import androidx.activity.result.contract.ActivityResultContracts.CaptureVideo

/**
 * 文件选择
 *
 */
class FileChooserFragment : Fragment() {

    companion object {

        const val request_key_pic_uri = "request_key_pic_uri"

        const val video_type = "video/*"

        const val image_type = "image/*"

        const val application_prefix = "application/"
        const val application_type = "application/*"

        const val all_type = "*/*"

        /**
         * Types accepted exactly as listed; any other type passes only if it starts with
         * application_prefix, so application/pdf passes and text/plain is rejected.
         */
        val acceptTypes = arrayOf(video_type, image_type, application_type, all_type)

        /**
         * 显示文件选择弹框
         * return 是否显示成功，如果不是文件类型返回 false，显示失败返回 false
         */
        fun onShowFileChooser(
            context: Context,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
        ): Boolean {
            // Only a FragmentActivity has the supportFragmentManager the chooser is added through,
            // so any other context returns false.
            if (context !is FragmentActivity) {
                return false
            }
            var shown = false
            if (fileChooserParams != null && filePathCallback != null) {
                var acceptType = fileChooserParams.acceptTypes?.firstOrNull() ?: ""
                if (acceptType.isEmpty()) {
                    acceptType = all_type
                }
                val captureEnabled = fileChooserParams.isCaptureEnabled
                if (acceptTypes.contains(acceptType)) {
                    shown = show(context, acceptType, captureEnabled)
                } else if (acceptType.startsWith(application_prefix)) {
                    shown = show(context, acceptType, captureEnabled)
                }
            }

            return shown
        }

        private fun show(
            context: FragmentActivity,
            acceptType: String,
            captureEnabled: Boolean
        ): Boolean {
            var shown = false
            try {
                val tagName = "FileChooserFragment"
                // An earlier chooser still attached under the same tag is removed in the same
                // transaction that adds the new one.
                val fragment = context.supportFragmentManager.findFragmentByTag(tagName)
                val tx = context.supportFragmentManager.beginTransaction()
                if (fragment != null) {
                    tx.remove(fragment)
                }
                val chooserFragment = FileChooserFragment()
                chooserFragment.arguments = bundleOf(
                    "captureEnabled" to captureEnabled,
                    "acceptType" to acceptType
                )
                // The fragment is added without a container, so it has no view and only drives the
                // launchers; commit is asynchronous, so true means the transaction was queued,
                // while any exception leaves false.
                tx.add(chooserFragment, tagName).commit()
                shown = true
            } catch (e: Exception) {
            }
            return shown
        }

    }

    /**
     * Opens this app's details page in system settings; the action set inside apply replaces
     * ACTION_SETTINGS, and the plain settings intent is used only if building the first intent
     * throws.
     */
    private fun goToSetting(context: Context) {
        var intent: Intent? = null
        try {
            intent = Intent(Settings.ACTION_SETTINGS).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", context.packageName, null)
            }
        } catch (e: Exception) {
            if (intent == null) {
                intent = Intent(Settings.ACTION_SETTINGS)
            }
        }

        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.e(
                "tck6666",
                "${FileChooserFragment::class.java.simpleName}:goToSetting error:${e}"
            )
        }
    }

    /**
     * 回调系统UI接口，告诉系统文件选择失败
     */
    private fun onError(error: String) {
        // Clearing resultUri keeps a stale capture URI from being saved later; the host still
        // receives a result, an empty string.
        resultUri = null
        Log.e("tck6666", "${FileChooserFragment::class.java.simpleName} onError :$error")
        sendUriToHost(null)
    }

    /**
     * Output location for camera capture, set before launch and saved and restored across
     * recreation, because TakePicture and CaptureVideo return only a success flag.
     */
    private var resultUri: Uri? = null

    private var acceptType: String = all_type

    /**
     * Launchers are registered as field initializers, as the Activity Result API requires
     * registration before the fragment starts, so a recreated fragment still receives pending
     * results.
     */
    private val requestVideoFromCameraPermissionLauncher =
        registerForActivityResult(RequestMultiplePermissions()) {
            // Continues only if every requested permission was granted; an empty result map also
            // counts as granted, since all on an empty map is true.
            if (it.values.all { isActive -> isActive }) {
                // 所有权限都已激活
                requestVideoFromCamera()
            } else {
                // 没有权限就展示对话框，提示用户开启
                showRefuseCameraDialog()
            }
        }

    private val requestVideoFromCameraLauncher = registerForActivityResult(CaptureVideo()) {
        if (it) {
            sendUriToHost(resultUri)
        } else {
            onError("requestVideoFromCameraLauncher result:$it")
        }
    }


    private val requestFilePermissionLauncher =
        registerForActivityResult(RequestMultiplePermissions()) {
            if (it.values.all { isActive -> isActive }) {
                // 所有权限都已激活
                requestFile()
            } else {
                // 没有权限就展示对话框，提示用户开启
                showRefuseStorageDialog()
            }
        }

    /**
     * GetContent returns null when the user backs out, which reaches the host as an empty string.
     */
    private val requestPicFromAlbumLauncher = registerForActivityResult(GetContent()) {
        // 回调 uri 给系统
        sendUriToHost(it)
    }

    private val requestPicFromCameraPermission =
        registerForActivityResult(RequestMultiplePermissions()) {
            if (it.values.all { isActive -> isActive }) {
                // 所有权限都已激活
                requestPicFromCamera()
            } else {
                // 没有权限就展示对话框，提示用户开启
                showRefuseCameraDialog()
            }
        }

    private val requestPicFromCameraLauncher = registerForActivityResult(TakePicture()) {
        if (it) {
            sendUriToHost(resultUri)
        } else {
            onError("cameraActivityResultLauncher result:$it")
        }
    }


    /**
     * A launch failure, such as no app handling the type, becomes an error result, so the host
     * still gets an answer.
     */
    private fun requestFile() {
        try {
            requestPicFromAlbumLauncher.launch(acceptType)
        } catch (e: Exception) {
            onError("requestPicFromAlbum:$e")
        }
    }

    /**
     * Storage permission is asked for first; on denial the refusal dialog ends the flow with an
     * empty result.
     */
    private fun requestFileWithPermission() {
        val context: Context = requireContext()
        if (PermissionUtils.hasReadStoragePermission(context)) {
            requestFile()
        } else {
            requestFilePermissionLauncher.launch(PermissionUtils.READ_STORAGE_PERMISSION)
        }
    }

    private fun requestPicFromCamera() {
        val context: Context = requireContext()
        // Creates a cache file and its URI for the camera to write the photo into; the URI is
        // stored before launch so the success callback can return it.
        val pair = YaoLorneRelCacheUtils.createPicFileAndUri(context)
        try {
            resultUri = pair.second
            requestPicFromCameraLauncher.launch(pair.second)
        } catch (e: Exception) {
            onError("requestPicFromCamera error:$e")
        }
    }

    private fun requestPicFromCameraWithPermission() {
        val context: Context = requireContext()
        if (PermissionUtils.hasCameraPermission(context)) {
            requestPicFromCamera()
        } else {
            requestPicFromCameraPermission.launch(PermissionUtils.cameraPermission)
        }
    }

    private fun requestVideoFromCamera() {
        val context: Context = requireContext()
        val pair = YaoLorneRelCacheUtils.createVideoFileAndUri(context)
        try {
            resultUri = pair.second
            requestVideoFromCameraLauncher.launch(pair.second)
        } catch (e: Exception) {
            onError("requestVideoFromCamera:$e")
        }
    }

    private fun requestVideoFromCameraWithPermission() {
        val context: Context = requireContext()
        if (PermissionUtils.hasCameraPermission(context)) {
            requestVideoFromCamera()
        } else {
            requestVideoFromCameraPermissionLauncher.launch(PermissionUtils.cameraPermission)
        }
    }

    /**
     * Posts through the Fragment Result API, so the listener for request_key_pic_uri gets the URI
     * string, or an empty string for null. The fragment then removes itself so the next request
     * starts fresh.
     */
    private fun sendUriToHost(uri: Uri?) {
        val uriStr = uri?.toString() ?: ""
        setFragmentResult(
            request_key_pic_uri,
            bundleOf(request_key_pic_uri to uriStr)
        )
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    /**
     * 显示没有权限对话框
     */
    private fun showRefuseCameraDialog() {
        // Cancel, the settings button and the negative button all send an error result, because
        // the permission is still not granted even after opening settings.
        val alertDialog = AlertDialog.Builder(requireContext())
            .setOnCancelListener {
                onError("showRefuseCameraDialog setOnCancelListener")
            }
            .setMessage("未获得授权使用相机")
            .setPositiveButton("设置权限") { dialog, which ->
                goToSetting(requireContext())
                dialog.dismiss()
                onError("showRefuseCameraDialog")
            }
            .setNegativeButton("暂不需要") { dialog, which ->
                dialog.dismiss()
                onError("showRefuseCameraDialog")
            }.create()
        alertDialog.show()
    }

    /**
     * 显示没有权限对话框
     */
    private fun showRefuseStorageDialog() {
        // Same flow as the camera dialog, for storage permission: any choice ends with an empty
        // result.
        val alertDialog = AlertDialog.Builder(requireContext())
            .setOnCancelListener {
                onError("showRefuseStorageDialog setOnCancelListener")
            }
            .setMessage("未获得存储卡权限")
            .setPositiveButton("设置权限") { dialog, which ->
                goToSetting(requireContext())
                dialog.dismiss()
                onError("showRefuseStorageDialog")
            }
            .setNegativeButton("暂不需要") { dialog, which ->
                dialog.dismiss()
                onError("showRefuseStorageDialog")
            }.create()
        alertDialog.show()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("resultUri", resultUri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 解析入参
        this.acceptType = arguments?.getString("acceptType", all_type) ?: all_type
        val captureEnabled = arguments?.getBoolean("captureEnabled", false) ?: false
        // On recreation the request is already running, so only the URI is restored; launching
        // again would open a second picker.
        if (savedInstanceState != null) {
            // A request is already in flight; its result arrives through the launchers.
            resultUri = savedInstanceState.getParcelable("resultUri")
            return
        }
        // Repeats the companion's type check on the arguments; an unsupported type ends at once
        // with an empty result.
        if (!acceptTypes.contains(acceptType) && !acceptType.startsWith(application_prefix)) {
            onError("acceptType !in acceptTypes")
            return
        }

        Log.i(
            "tck6666",
            "current acceptType is:$acceptType,captureEnabled:${captureEnabled}"
        )

        if (TextUtils.equals(acceptType, image_type)) {
            // 图片
            if (captureEnabled) {
                // 拍照
                requestPicFromCameraWithPermission()
            } else {
                // 文件
                requestFileWithPermission()
            }
        } else if (TextUtils.equals(acceptType, video_type)) {
            // 视频
            if (captureEnabled) {
                // 视频录制
                requestVideoFromCameraWithPermission()
            } else {
                requestFileWithPermission()
            }
        } else {
            // 文件
            if (acceptType.isEmpty()) {
                // 如果类型为空，设置为全部
                acceptType = all_type
            }
            requestFileWithPermission()
        }
    }


}
