/*
 * Shows a back-camera preview that feeds frames to a barcode analyzer, and sends each scanned
 * value or album image on to another screen. After layout, the activity gets a camera provider
 * asynchronously and binds preview and analysis to its lifecycle on the main thread. A scanned
 * code switches scanning off and opens the result screen with the text. The album button asks for
 * storage permission if needed, then opens a content picker whose image URI goes to a preview
 * screen. onStart and onResume turn scanning on and onPause turns it off; the EventBus
 * subscription is held from onStart to onDestroy.
 */
package com.zensavik.dia.scan

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import app.resource3.BarcodeAnalyzer
import com.google.common.util.concurrent.ListenableFuture
import com.zensavik.dia.common.config.MessageEvent
import com.zensavik.dia.common.utils.SystemUtils
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.PermissionUtils
import databinding3.BarcodeScanBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import statusbar.StatusBarUtils

class BarcodeScanActivity : BaseActivityUseKotlin() {

    private lateinit var binding: BarcodeScanBinding
    private var imageAnalysis: ImageAnalysis? = null
    private var analyzer: BarcodeAnalyzer? = null

    /**
     * Activity-result launchers are created as field initializers because the Activity Result API
     * requires registration before the activity reaches STARTED.
     */
    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri -> onAlbumPicked(uri) }

    /**
     * GetContent returns null when the user leaves the picker without choosing, which takes the
     * toast branch.
     */
    private fun onAlbumPicked(uri: Uri?) {
        if (uri == null) {
            ToastUtils.showCenterToast(mContext, "相册图片错误，未提供有效二维码")
        } else {
            showPicPreview(uri)
        }

    }

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions -> onPermissionResult(permissions) }

    private fun onPermissionResult(permissions: Map<String, Boolean>) {
        // all() on an empty map is true, so an empty result still opens the picker.
        if (permissions.values.all { it }) {
            pickImageLauncher.launch("image/*")
        } else {
            showPermissionDialog()
        }
    }

    private fun initCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        // The listener runs on the main executor only after the future completes, so get() in
        // bindCamera returns without waiting.
        cameraProviderFuture.addListener({
            bindCamera(cameraProviderFuture)
        }, ContextCompat.getMainExecutor(this))
    }

    private fun bindCamera(
        cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    ) {
        val provider = cameraProviderFuture.get()
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()

        val preview = Preview.Builder()
            .build()

        val analysis = ImageAnalysis.Builder()
            .build()
        imageAnalysis = analysis

        val barcodeAnalyzer = BarcodeAnalyzer()
        analyzer = barcodeAnalyzer
        // Scanning is switched off before the result screen opens; onStart or onResume switch it
        // back on when this screen returns.
        barcodeAnalyzer.setOnCodeScannedListener { code ->
            barcodeAnalyzer.setScanning(false)
            onCodeScanned(code)
        }

        // Frames are analyzed on the main thread, the same executor used for binding.
        analysis.setAnalyzer(ContextCompat.getMainExecutor(this), barcodeAnalyzer)

        try {
            // Removes any use cases bound earlier so this bind replaces them instead of adding to
            // them.
            provider.unbindAll()

            provider.bindToLifecycle(
                this,
                cameraSelector,
                preview,
                analysis
            )

            preview.setSurfaceProvider(binding.previewView.surfaceProvider)
            // The scan widget is shown only after a successful bind; posting the animation lets it
            // start after that visibility change is laid out.
            binding.barcodeScanWidget.visibility = View.VISIBLE
            binding.barcodeScanWidget.post { startScanAnimation() }
        } catch (e: Exception) {
            // A bind failure is only logged, leaving the screen without a preview.
            YLogger.d("initCamera error:${e.message}")
        }
    }

    private fun startScanAnimation() {
        binding.barcodeScanWidget.startScanAnimation()
    }

    override fun getLayoutView(): View {
        StatusBarUtils.setStatusBarTransparent(this)
        binding = BarcodeScanBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setViewData() {
        super.setViewData()
        // Posting defers the camera start until the preview view has been attached and laid out.
        binding.previewView.post { onLayoutReady() }
    }

    override fun setListener() {
        super.setListener()
        binding.ibReturn.setOnClickListener { onCloseClick(it) }
        // Ignore repeated taps for 600 ms
        binding.flSelectPhoto.setOnClickListener { view ->
            view.isClickable = false
            onSelectPhotoClick()
            view.postDelayed({ view.isClickable = true }, 600)
        }
    }

    override fun initView() {
        super.initView()
        binding.flHeader.setPadding(
            0,
            StatusBarUtils.getStatusBarHeight(this),
            0, 0
        )
        val widgetLayoutParams =
            binding.barcodeScanWidget.layoutParams as FrameLayout.LayoutParams

        // Integer math on the current display. For a 1080x2340 screen, the top margin is
        // 2340*165/667 = 578 px. Width and height are both 1080*256/375 = 737 px, so the frame
        // stays square.
        widgetLayoutParams.topMargin = resources.displayMetrics.heightPixels * 165 / 667
        widgetLayoutParams.width = resources.displayMetrics.widthPixels * 256 / 375
        widgetLayoutParams.height = resources.displayMetrics.widthPixels * 256 / 375

        binding.barcodeScanWidget.layoutParams = widgetLayoutParams

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackInfo(event: MessageEvent<Any>?) {
        // Any event whose tag matches closes the scanner; null events and other tags are ignored.
        if (event != null && TextUtils.equals(event.tag, "message_scan_code_success")) {
            finish()
        }
    }

    private fun onLayoutReady() {
        initCamera()
    }

    private fun onCodeScanned(value: String) {
        openResultPage(value)
    }

    private fun onSelectPhotoClick() {
        openAlbum()
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun openAlbum() {
        // With permission already held, the picker opens directly and a launch failure is only
        // logged. Otherwise the picker opens from onPermissionResult.
        if (PermissionUtils.hasReadStoragePermission(this)) {
            try {
                pickImageLauncher.launch("image/*")
            } catch (e: Exception) {
                YLogger.e("${BarcodeScanActivity::class.java.simpleName}:openAlbum error:$e")
            }
        } else {
            permissionLauncher.launch(PermissionUtils.READ_STORAGE_PERMISSION)
        }
    }

    private fun showPicPreview(uri: Uri) {
        // The URI is passed as a string.
        BarcodePicPreviewActivity.start(this, uri.toString())
    }

    private fun showPermissionDialog() {
        AlertDialog.Builder(this)
            .setMessage("未获得授权使用相册，请允许访问您的相册权限")
            .setPositiveButton("设置权限") { dialog, _ ->
                SystemUtils.goToSetting(this)
                dialog.dismiss()
            }.setNegativeButton("暂不需要") { dialog, _ ->
                dialog.dismiss()
            }.create().show()
    }

    private fun openResultPage(value: String) {
        val intent = Intent(mContext, BarcodeScanResultActivity::class.java)
        // The scanned text travels under the extra key qr_code.
        intent.putExtra("qr_code", value)
        startActivity(intent)
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check keeps repeated onStart calls from registering this subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // analyzer stays null until bindCamera runs, so these calls do nothing before the first
        // bind.
        analyzer?.setScanning(true)
    }

    override fun onResume() {
        super.onResume()
        // This resumes scanning when the page returns to the front without having been stopped.
        analyzer?.setScanning(true)
    }

    override fun onPause() {
        super.onPause()
        analyzer?.setScanning(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Clearing the analyzer and its listener, then dropping the reference, stops frames from
        // reaching a lambda that captures this destroyed activity.
        imageAnalysis?.clearAnalyzer()
        analyzer?.setScanning(false)
        analyzer?.setOnCodeScannedListener(null)
        analyzer = null


    }

}
