/*
 * Shows an image from the local path stored under "filePath" in the arguments, which
 * FilePreviewLauncher.open fills in. A missing path becomes an empty string. The loader is given
 * the big placeholder drawable.
 */
package app.res6

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import com.zensavik.dia.ui.widget.base.BaseFragment
import databinding.ImagePreviewBinding
import java.io.File

class ImagePreviewFragment : BaseFragment<ImagePreviewBinding>() {

    private var filePath: String = ""

    override fun initData() {
        super.initData()
        filePath = arguments?.getString("filePath", "") ?: ""
        // 加载图片
        ImageLoaderUtil.loadImageNoTransform(
            binding.image,
            File(filePath),
            DrawableIds.icon_placeholder_big
        )
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ImagePreviewBinding {
        return ImagePreviewBinding.inflate(inflater, container, false)
    }
}
