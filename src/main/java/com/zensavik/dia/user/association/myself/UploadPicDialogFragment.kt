/*
 * A dialog that lets the user pick an image from the gallery or take one with the camera, crops it
 * to a square through an external crop activity, and returns the cropped file's absolute path as a
 * fragment result under REQUEST_KEY_PIC_PATH. Both routes first check permission. A gallery pick
 * is copied into the app cache, while a camera shot is written to a file created just before
 * launch. Either way the pair lands in sourcePic before onCropImage reads it. onCropImage creates
 * croppedPic as the crop output, and the path is sent only when the crop activity returns
 * RESULT_OK and that pair's File is non-null.
 */
package com.zensavik.dia.user.association.myself

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import com.zensavik.dia.common.utils.SystemUtils
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.ui.widget.base.BaseBindingDialogFragment
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.PermissionUtils
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.YaoLorneRelCacheUtils
import java.io.File
import app.user.binding.PickPicDialogBinding

class UploadPicDialogFragment : BaseBindingDialogFragment<PickPicDialogBinding>() {

    /**
     * Filled from arguments in initView. "avatar" and "background" pick an explanatory message
     * before a permission request; any other value, including the empty default, requests the
     * permission with no explanation.
     */
    private var source: String = ""

    //拍照返回的原始照片
    private var sourcePic: Pair<File?, Uri?>? = null

    //裁剪完成后生成的截图目录
    private var croppedPic: Pair<File?, Uri?>? = null


    companion object {
        // 定义一个常量，用于传递和接收文件路径
        const val REQUEST_KEY_PIC_PATH = "request_key_pic_path"
        /**
         * The source string travels in the arguments bundle, and initView reads it back after the
         * fragment is created.
         */
        fun show(activity: FragmentActivity, source: String) {
            val fragment = UploadPicDialogFragment()
            fragment.arguments = bundleOf(
                "source" to source
            )
            fragment.show(activity.supportFragmentManager, "UploadPicDialogFragment")
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): PickPicDialogBinding {
        return PickPicDialogBinding.inflateAndAttach(inflater, container, false)

    }

    override fun initView() {
        super.initView()
        source = arguments?.getString("source", "") ?: ""
        binding.cancelText.setOnClickListener { onCloseClick(it) }
        binding.albumText.setOnClickListener {
            // Disabling the view for 600 ms stops a fast double tap from starting two permission
            // requests, pickers or camera launches at once.
            binding.albumText.isClickable = false
            onAlbumClick()
            binding.albumText.postDelayed({
                binding.albumText.isClickable = true
            }, 600)
        }
        binding.cameraText.setOnClickListener {
            binding.cameraText.isClickable = false
            onCameraClick()
            binding.cameraText.postDelayed({
                binding.cameraText.isClickable = true
            }, 600)
        }

    }

    override fun onStart() {
        super.onStart()
        showBottomStyle()
    }

    private fun onAlbumClick() {
        checkStoragePermission()
    }

    private fun onCameraClick() {
        checkCameraPermission()
    }

    /**
     * 根据提供的URI获取真实路径後，进入裁剪页面
     */
    private fun handlePickedImage(uri: Uri?) {
        // The content Uri from the picker is copied into the app cache. A null result shows the
        // failure toast and returns, leaving any earlier sourcePic untouched, so no crop starts.
        val localSourcePic =
            YaoLorneRelCacheUtils.savePicUriToAppCache(requireContext(), uri)
        if (localSourcePic == null) {
            ToastUtils.showCenterToast(requireContext(), "选择照片失败，请重试")
            return
        }
        // sourcePic now points at the cached copy, so the crop activity reads the app's own file
        // rather than the picker's Uri.
        sourcePic = YaoLorneRelCacheUtils.createUriByFile(requireContext(), localSourcePic)
        onCropImage()
    }

    /**
     * 启动系统裁剪页面，将 sourcePic 按 1:1 裁剪，结果写入 croppedPic
     */
    private fun onCropImage() {
        // With no source Uri there is nothing to crop, so the method returns without a toast.
        val imageUri = sourcePic?.second ?: return
        YLogger.i("onCropImage uri:$imageUri")
        // From API 24 on, this branch resolves the crop activity, grants it URI permissions and
        // targets it explicitly; older versions skip all of that and launch the implicit intent.
        val takePhotoWayNew: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
        if (takePhotoWayNew) {
            // 7.0以上
            requireActivity().grantUriPermission("com.android.camera", imageUri, FLAG_GRANT_WRITE_URI_PERMISSION or FLAG_GRANT_READ_URI_PERMISSION)
            val intent = Intent("com.android.camera.action.CROP")
            intent.setDataAndType(imageUri, "image/*")

            // 查询能处理裁剪的应用，取第一个
            val resolveInfoList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireContext().packageManager.queryIntentActivities(
                    intent,
                    PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
                )
            } else {
                requireContext().packageManager.queryIntentActivities(intent, 0)
            }
            // Only the first matching activity is used. If none matches, the toast shows and
            // `return` leaves onCropImage before croppedPic is created or anything is launched.
            val bestResolveInfo =
                resolveInfoList.firstOrNull()
                    ?: run {
                        ToastUtils.showCenterToast(requireContext(), "截图失败")
                        return
                    }

            YLogger.i("${this::class.java.simpleName} --> onCropImage --> $bestResolveInfo")
            // The intent is later made explicit for this package, so the grant has to name that
            // package rather than rely on the intent flags alone.
            requireActivity().grantUriPermission(
                bestResolveInfo.activityInfo.packageName,
                imageUri,
                FLAG_GRANT_WRITE_URI_PERMISSION or FLAG_GRANT_READ_URI_PERMISSION
            )
            // 设置裁剪
            intent.addFlags(FLAG_GRANT_WRITE_URI_PERMISSION or FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra("crop", "true")

            // aspectX , aspectY 是宽高的比例
            intent.putExtra("scale", true)
            // aspectX = 1 and aspectY = 1 ask the crop activity for a square selection.
            intent.putExtra("aspectX", 1)
            intent.putExtra("aspectY", 1)

            // The crop activity is asked to write to the EXTRA_OUTPUT Uri instead of returning the
            // bitmap inside the result intent.
            intent.putExtra("return-data", false)
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            // croppedPic is created before launch so that the result callback can test it and
            // callbackToParent can read its file path.
            croppedPic = YaoLorneRelCacheUtils.createPicFileAndUri(requireContext())
            intent.putExtra(MediaStore.EXTRA_OUTPUT, croppedPic?.second)

            // The copy keeps every extra and flag set above and then gets an explicit component,
            // so it goes only to the resolved crop activity.
            val cropIntent = Intent(intent)
            cropIntent.addFlags(FLAG_GRANT_READ_URI_PERMISSION)

            // The crop activity must be able to write the result into the output Uri, so it gets
            // write access to it as well as to the source.
            requireActivity().grantUriPermission(
                bestResolveInfo.activityInfo.packageName,
                croppedPic?.second,
                FLAG_GRANT_WRITE_URI_PERMISSION or FLAG_GRANT_READ_URI_PERMISSION
            )
            cropIntent.component = ComponentName(
                bestResolveInfo.activityInfo.packageName,
                bestResolveInfo.activityInfo.name
            )
            cropPicLauncher.launch(cropIntent)
        } else {
            // The output target is created before launch here too, for the same reason as in the
            // newer branch.
            croppedPic = YaoLorneRelCacheUtils.createPicFileAndUri(requireContext())
            val intent = Intent("com.android.camera.action.CROP")
            intent.addFlags(FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(imageUri, "image/*")
            intent.putExtra("crop", "true")

            intent.putExtra("scale", true)
            intent.putExtra("aspectX", 1)
            intent.putExtra("aspectY", 1)

            intent.putExtra("return-data", false)
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            intent.putExtra(MediaStore.EXTRA_OUTPUT, croppedPic?.second)
            cropPicLauncher.launch(intent)
        }

    }

    /**
     * Any result other than RESULT_OK, or a missing croppedPic, shows the failure toast. The
     * dialog stays open so the user can try again.
     */
    private val cropPicLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && croppedPic != null) {
            callbackToParent()
        } else {
            ToastUtils.showCenterToast(requireContext(), "截图失败，请重试")
        }
    }


    /**
     * 裁剪完成回调后调用此方法，将截图路径返回给上层
     */
    private fun callbackToParent() {
        // If the File half of croppedPic is null, nothing is sent and the dialog stays open.
        if (croppedPic?.first != null) {
            // 设置结果并退出
            val resultBundle = bundleOf(REQUEST_KEY_PIC_PATH to croppedPic?.first?.absolutePath)
            // The same constant serves as the request key and as the bundle key, so a listener
            // registered under REQUEST_KEY_PIC_PATH reads the path with that key too.
            setFragmentResult(REQUEST_KEY_PIC_PATH, resultBundle)
            // 返回图片路径之后即关闭当前页面
            dismiss()
        }
    }

    /**
     * 用户点击关闭按钮，不截图直接回去
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    // 相册读取权限请求
    private val albumLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            onStoragePermissionResult(permissions)
        }

    /**
     * GetContent hands back a null Uri when the user backs out; it is passed on as is to
     * handlePickedImage.
     */
    private val pickPictureLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            onPickImageResult(uri)
        }

    /**
     * If launching the picker throws, the error is logged and a toast shown instead of crashing.
     */
    private fun pickFromAlbum() {
        try {

            //打开
            pickPictureLauncher.launch("image/*")
        } catch (err: Exception) {
            YLogger.e("${this::class.java.simpleName}:takePicFromAlbum error:$err")
            ToastUtils.showCenterToast(requireContext(), "打开相册失败，请重试")
        }
    }

    private fun checkStoragePermission() {
        if (PermissionUtils.hasReadStoragePermission(requireContext())) {
            pickFromAlbum()
        } else {
            // The message depends only on source, for example "avatar" gives the avatar gallery
            // text.
            val permissionMsg = when (source) {
                "avatar" -> "更换头像需要允许访问您的相册"
                "background" -> "更换背景需要允许访问您的相册"
                else -> ""
            }
            // With a message, an explanation dialog comes first, and only its confirm button
            // requests the permission; with an empty message the request starts at once.
            if (permissionMsg.isNotEmpty()) {
                PermissionUtils.showAlertDialog(
                    requireContext(), permissionMsg, "去设置", "取消", {
                    requestStoragePermission()
                })
            } else {
                albumLauncher.launch(PermissionUtils.READ_STORAGE_PERMISSION)
            }
        }
    }

    private fun requestStoragePermission() {
        albumLauncher.launch(PermissionUtils.READ_STORAGE_PERMISSION)
    }

    private fun onPickImageResult(uri: Uri?) {
        handlePickedImage(uri)
    }

    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            onCameraPermissionResult(permissions)
        }

    private fun launchCamera() {

        //创建要转入的文件
        val localSourcePic = YaoLorneRelCacheUtils.createPicFileAndUri(requireContext())

        try {
            // The pair is stored before launch so that onTakePictureResult, and then onCropImage,
            // crops this camera file.
            this@UploadPicDialogFragment.sourcePic = localSourcePic
            takePictureLauncher.launch(localSourcePic.second)
        } catch (err: java.lang.Exception) {
            YLogger.e("${this::class.java.simpleName}:takePicFromCamera error:$err")
            ToastUtils.showCenterToast(requireContext(), "打开相机失败，请重试")
        }
    }

    private fun checkCameraPermission() {
        if (PermissionUtils.hasCameraPermission(requireContext())) {
            launchCamera()
        } else {
            val permissionMsg = when (source) {
                "avatar" -> "更换头像需要允许访问您的相机"
                "background" -> "更换背景需要允许访问您的相机"
                else -> ""
            }
            if (permissionMsg.isNotEmpty()) {
                PermissionUtils.showAlertDialog(
                    requireContext(), permissionMsg, "去设置", "取消", {
                    requestCameraPermission()
                })
            } else {
                cameraPermissionLauncher.launch(PermissionUtils.cameraPermission)
            }

        }
    }

    private fun requestCameraPermission() {
        cameraPermissionLauncher.launch(PermissionUtils.cameraPermission)
    }

    private fun onCameraPermissionResult(permissions: Map<String, @JvmSuppressWildcards Boolean>) {
        // `all` on an empty map returns true, so an empty result is treated as granted and the
        // camera launches.
        val allGranted = permissions.values.all { it }
        if (allGranted) {
            launchCamera()
        } else {
            showRefuseCameraDialog()
        }
    }

    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            //这里分两种情况
            //1、success 为 false，提示拍照失败
            //2、success 为 true，直接进入裁剪
            onTakePictureResult(success)
        }

    /**
     * On success, sourcePic still holds the file set in launchCamera, and that file becomes the
     * crop input.
     */
    private fun onTakePictureResult(result: Boolean) {
        if (result) {
            onCropImage()
        } else {
            ToastUtils.showCenterToast(requireContext(), "拍照失败，请重试")
        }
    }

    private fun showRefuseCameraDialog() {
        // When the rationale helper returns false, the user is sent to the app settings page; when
        // it returns true, nothing more happens and the dialog stays open.
        val refuseAgainUrmS = PermissionUtils.shouldShowRequestPermissionRationaleByCamera(
            requireActivity()
        )
        //不再需要展示权限说明时，跳转到应用设置页
        if (!refuseAgainUrmS) {
            SystemUtils.goToAppSetting(requireContext())
            return
        }
    }

    private fun showRefuseStorageDialog() {
        val refuseAgainUrmS = PermissionUtils.shouldShowRequestPermissionRationaleByStorage(
            requireActivity()
        )
        //不再需要展示权限说明时，跳转到应用设置页
        if (!refuseAgainUrmS) {
            SystemUtils.goToAppSetting(requireContext())
            return
        }

    }

    private fun onStoragePermissionResult(permissions: Map<String, @JvmSuppressWildcards Boolean>) {
        // As with the camera, every entry must be true and an empty map counts as granted. A
        // denial goes to showRefuseStorageDialog.
        val allGranted = permissions.values.all { it }
        if (allGranted) {
            pickFromAlbum()
        } else {
            showRefuseStorageDialog()
        }
    }
}
