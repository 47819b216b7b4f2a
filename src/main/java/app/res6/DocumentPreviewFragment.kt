package app.res6

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import com.zensavik.dia.ui.widget.base.BaseFragment
import databinding.DocumentPreviewBinding
import java.io.File

class DocumentPreviewFragment : BaseFragment<DocumentPreviewBinding>() {

    override fun initData() {
        super.initData()
        val filePath = arguments?.getString("filePath", "") ?: ""
        // 逐页显示 DocumentConverter 转换出的图片
        for (page in DocumentConverter.pagesOf(File(filePath))) {
            val image = ImageView(requireContext())
            image.adjustViewBounds = true
            binding.pages.addView(
                image,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            ImageLoaderUtil.loadImageNoTransform(image, page, DrawableIds.icon_placeholder_big)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DocumentPreviewBinding {
        return DocumentPreviewBinding.inflate(inflater, container, false)
    }
}
