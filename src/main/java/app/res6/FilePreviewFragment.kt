/*
 * Shows only a file's details, not its content: the name and an icon, read from a FilePreviewBean
 * stored in the fragment arguments under the "FilePreviewBean" key. When the bean has no fileImg,
 * a fixed file icon is set. Otherwise the image is loaded, with the same icon as fallback.
 */
package app.res6

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zensavik.dia.common.bean.FilePreviewBean
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import com.zensavik.dia.ui.widget.base.BaseFragment
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.YYSCompat
import databinding.FilePreviewBinding

class FilePreviewFragment : BaseFragment<FilePreviewBinding>() {

    private var previewBean: FilePreviewBean? = null

    override fun initData() {
        super.initData()
        previewBean = YYSCompat.getSerializableExtra<FilePreviewBean>(
            arguments, "FilePreviewBean"
        )

        // A missing bean or filename leaves the name empty instead of printing "null".
        binding.fileName.text = previewBean?.filename ?: ""
        if (previewBean?.fileImg.isNullOrEmpty()) {
            binding.fileIcon.setImageResource(DrawableIds.icon_yys_site_file)
        } else {
            ImageLoaderUtil.loadImage(
                binding.fileIcon,
                previewBean?.fileImg,
                DrawableIds.icon_yys_site_file
            )
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FilePreviewBinding {
        return FilePreviewBinding.inflate(inflater, container, false)
    }
}
