/*
 * Shows a picture from the path given in the launching intent. When Submit is tapped, it hands the
 * loaded bitmap to the DocumentConverter view model's scan. The bitmapResult LiveData fills the
 * preview image, and textResult drives a loading overlay, an error toast, or a hand-off of the
 * decoded text to BarcodeScanResultActivity. loadPic is started in setViewData. picBitmap stays
 * null until that load succeeds, and scan gets whatever value it holds when Submit is tapped.
 */
package com.zensavik.dia.scan

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.activity.viewModels
import app.res4.LoadingOverlay
import app.resource3.DocumentConverter
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import databinding3.BarcodePicPreviewBinding
import statusbar.StatusBarUtils

class BarcodePicPreviewActivity : BaseActivityUseKotlin() {
    private lateinit var binding: BarcodePicPreviewBinding

    private val viewModel: DocumentConverter by viewModels()

    private var progressDialog: LoadingOverlay? = null

    private var picPath = ""
    private var picBitmap: Bitmap? = null


    override fun getLayoutView(): View {
        // The status bar is made translucent before inflating, and initView then pads the header
        // by the status bar height so it sits below it.
        StatusBarUtils.setTranslucent(this)
        binding = BarcodePicPreviewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        // A missing extra falls back to an empty path.
        picPath = intent.getStringExtra("pic_path") ?: ""
    }

    override fun initView() {
        super.initView()
        val statusHeight = StatusBarUtils.getStatusBarHeight(this)
        binding.flHeader.setPadding(0, statusHeight, 0, 0)
    }

    override fun setListener() {
        super.setListener()
        binding.ibReturn.setOnClickListener { onCloseClicked(it) }
        // Blocks repeated taps for 600 ms
        binding.tvSubmit.setOnClickListener { it ->
            it.isClickable = false
            viewModel.scan(picBitmap)
            // The re-enable is posted to the view and runs after 600 ms whatever the scan outcome.
            it.postDelayed({
                it.isClickable = true
            }, 600L)
        }
    }

    override fun setViewData() {
        super.setViewData()
        viewModel.bitmapResult.observe(this) { it ->
            when (it?.status) {
                LoadDataStatus.SUCCESS -> {
                    // This stored bitmap is what later taps pass to scan.
                    picBitmap = it.data
                    binding.ivBarcodePic.setImageBitmap(picBitmap)
                }

                else -> {

                }
            }
        }
        // The screen's pixel width and height are passed together with the path.
        viewModel.loadPic(picPath, resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
        viewModel.textResult.observe(this) { it ->
            when (it?.status) {
                LoadDataStatus.SUCCESS -> {
                    // Both SUCCESS and an error with a message pass true to hideOverlay, while an
                    // error with an empty message passes false.
                    setProgressShown(true)
                    val data = it.data
                    // The result screen opens only for non-null, non-empty text; otherwise this
                    // screen stays open.
                    if (!data.isNullOrEmpty()) {
                        openResult(data)
                    }
                }

                LoadDataStatus.ERROR -> {
                    if (it.msg.isNotEmpty()) {
                        setProgressShown(true)
                        YLogger.d("$TAG:${it.msg}")
                        ToastUtils.showCenterToast(mContext, "相册图片错误，未提供有效二维码")
                    } else {
                        setProgressShown(false)
                    }
                }

                LoadDataStatus.LOADING -> {
                    // The overlay is created on the first LOADING state and reused afterwards.
                    showProgressDialog()
                }

                else -> {

                }
            }
        }

    }


    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun setProgressShown(shown: Boolean) {
        // Does nothing if no LOADING state has yet created the overlay.
        progressDialog?.hideOverlay(shown)
    }

    private fun showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = LoadingOverlay()
        }
        progressDialog?.show(this)
    }

    private fun openResult(qrCode: String) {
        val intent = Intent(mContext, BarcodeScanResultActivity::class.java)
        intent.putExtra("qr_code", qrCode)
        startActivity(intent)
        // Finishing after starting the result screen keeps this preview out of the back stack.
        finish()
    }

    companion object Launcher {
        /**
         * Puts the path under "pic_path", the same key initData reads.
         */
        fun start(context: Context, picPath: String) {
            val intent = Intent(context, BarcodePicPreviewActivity::class.java)
            intent.putExtra("pic_path", picPath)
            context.startActivity(intent)
        }
    }

}
