/*
 * Shows a local file preview by reading a path from the launching intent, asking the view model to
 * prepare it, and then handing the result to a launcher that fills the preview container. The
 * observer is registered before the request, so the outcome of that request reaches it.
 */
package com.zensavik.dia.filepreview

import android.view.View
import androidx.activity.viewModels
import app.res6.FilePreviewLauncher
import app.res6.FilePreviewViewModel
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import previewbinding.ActivityFilePreviewBinding
import kotlin.io.nameWithoutExtension
import java.io.File

class FilePreviewActivity : BaseActivityUseKotlin() {
    private lateinit var binding: ActivityFilePreviewBinding
    private val viewModel: FilePreviewViewModel by viewModels()
    override fun getLayoutView(): View {
        binding = ActivityFilePreviewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        // A missing extra becomes an empty path, and it is still passed to the view model rather
        // than stopping here.
        val filePath = intent.getStringExtra("filePath") ?: ""
        viewModel.resultLiveData.observe(this) {
            when (it.status) {
                LoadDataStatus.SUCCESS -> {
                    // The title is the file name without its extension, for example report for
                    // report.pdf; a null file gives a null title.
                    binding.titleLayout.setTitleText(it.data.file?.let { file -> file.nameWithoutExtension })
                    FilePreviewLauncher.open(this, binding.previewContainer.id, it.data)
                }

                LoadDataStatus.ERROR -> {
                    // On error the launcher receives only the container id and no data.
                    FilePreviewLauncher.open(this, binding.previewContainer.id)
                }

                else -> {}
            }
        }
        viewModel.tryPreviewLocalFile(File(filePath))
    }
}
