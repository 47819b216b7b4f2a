/*
 * Previews the contents of an archive: it reads its arguments, starts extraction of filePath in
 * the view model, and lists the extracted files. An error, or a success with no files, opens the
 * fallback preview through FilePreviewLauncher instead. A successful result refills the files list
 * and refreshes the adapter. Tapping a row either launches the in-app preview contract or hands
 * the file to the system.
 */
package app.archive

import android.annotation.SuppressLint
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.preview.FilePreviewContract
import app.res6.FilePreviewLauncher
import app.res6.FileType
import app.preview.FileTypeResolver
import com.zensavik.dia.common.bean.FilePreviewBean
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.ui.widget.base.BaseFragment
import databinding.FilePreviewBinding
import java.io.File

class FilePreviewFragment : BaseFragment<FilePreviewBinding>() {
    private lateinit var adapter: FilePreviewAdapter
    private var previewBean: FilePreviewBean? = null
    private var filePath: String = ""
    private val files = ArrayList<File>()
    private var containerViewId = -1
    private val viewModel: FilePreviewZipViewModel by viewModels()
    private val fileOpenLauncher =
        registerForActivityResult(FilePreviewContract()) {
            onPickerResult(it)
        }

    private fun onPickerResult(it: String) {

    }

    override fun initData() {
        super.initData()
        // -1 stands for a missing container id and is passed through unchanged to
        // FilePreviewLauncher.show.
        containerViewId = arguments?.getInt("containerViewId", -1) ?: -1
        filePath = arguments?.getString("filePath", "") ?: ""
        previewBean = arguments?.run {
            // From API 33 the typed getSerializable is used; older versions use the untyped call
            // with a safe cast, so a value of another type becomes null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializable(
                "FilePreviewBean",
                FilePreviewBean::class.java
            ) else getSerializable(
                "FilePreviewBean"
            ) as? FilePreviewBean
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The files list is handed over here once; updateFileList later refills it in place and
        // does not pass a new list.
        adapter = FilePreviewAdapter(requireContext(), files)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { pos, _ ->
            openFile(clickIndex = pos)
        }
        // The fragment itself is the lifecycle owner, and the loading state falls into the empty
        // else branch.
        viewModel.data.observe(this) {
            when (it.status) {
                LoadDataStatus.ERROR -> {
                    showPreviewDialog()
                }

                LoadDataStatus.SUCCESS -> {
                    val listFiles = it.data
                    // Both a null list and an empty one lead to the fallback dialog rather than an
                    // empty screen.
                    val isEmpty = listFiles.isNullOrEmpty()

                    if (isEmpty) {
                        showPreviewDialog()
                    } else {
                        updateFileList(it.data)
                    }
                }

                else -> {

                }
            }
        }
        // This runs after the observer is attached, and each call starts a new extraction.
        viewModel.tryUnzipFile(filePath)
    }

    private fun openFile(clickIndex: Int) {
        // An index outside the list makes the method return without doing anything.
        val file = files.getOrNull(clickIndex) ?: return
        val filename = file.name
        val fileType = FileTypeResolver.resolveType(filename)

        // Only supported types other than Zip use the in-app contract with the absolute path.
        // Archives found inside the archive, and unsupported types, are opened with the system
        // instead.
        if (fileType != FileType.NotSupport && fileType != FileType.Zip) {
            fileOpenLauncher.launch(file.absolutePath)
        } else {
            val ctx = requireContext()
            FilePreviewLauncher.openWithSystem(ctx, file)
        }
    }

    private fun showPreviewDialog() {
        // previewBean may be null if the argument was missing or had the wrong type.
        FilePreviewLauncher.show(parentFragmentManager, containerViewId, previewBean)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateFileList(listFiles: List<File>) {
        files.clear()
        files.addAll(listFiles)
        // The whole list is replaced, so a full refresh is used.
        adapter.notifyDataSetChanged()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FilePreviewBinding {
        // Not attached to the container here.
        return FilePreviewBinding.inflate(inflater, container, false)
    }

}
