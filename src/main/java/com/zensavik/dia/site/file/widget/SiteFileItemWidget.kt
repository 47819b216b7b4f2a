/*
 * Displays one site file entry, showing its name, time, description and icon. When the file has no
 * image URL, the icon falls back to a bundled drawable. A tap on the whole item previews the file.
 * The description row appears only when the description is non-empty, and tapping it opens the
 * file's own route. Both tap handlers make their view unclickable and re-enable it with a posted
 * runnable after 600 ms, so quick repeated taps are ignored in that window.
 */
package com.zensavik.dia.site.file.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.res15.DrawableIds
import com.zensavik.dia.common.bean.site.file.ISiteFile
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import app.router3.RouterJumpUtils
import drasaZa.WidgetSiteFileItemBinding
import site.SiteContactActions

/**
 * 文件的item的控件
 */

class SiteFileItemWidget : LinearLayout {
    /**
     * Assigned in the three-argument constructor, which the other two constructors delegate to, so
     * it is set before setViewData can run.
     */
    private var binding: WidgetSiteFileItemBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.orientation = VERTICAL
        // Vertical orientation is set first; the layout is then inflated into this view, so its
        // children stack inside it.
        binding = WidgetSiteFileItemBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setViewData(iSiteFile: ISiteFile) {
        binding.nameText.text = iSiteFile.fileName
        binding.timeText.text = iSiteFile.fileTime
        binding.descText.text = iSiteFile.fileDesc
        //加载icon
        if (iSiteFile.fileImg.isEmpty()) {
            binding.fileIcon.setImageResource(DrawableIds.icon_yys_site_file)
        } else {
            ImageLoaderUtil.loadImage(
                binding.fileIcon,
                iSiteFile.fileImg,
                DrawableIds.icon_yys_site_file
            )
        }

        if (iSiteFile.fileDesc.isEmpty()) {
            binding.descLayout.visibility = View.GONE
        } else {
            binding.descLayout.visibility = View.VISIBLE
            //点击后的跳转。
            binding.descLayout.setOnClickListener(
                DescClickListener(
                    binding.descLayout,
                    600,
                    this,
                    iSiteFile
                )
            )
        }
        //条目点击后响应。
        setOnClickListener(ItemClickListener(this, 600, this,iSiteFile))
    }

    private class ItemClickListener(
        private val target: View, private val delay: Long,
        private val widget: SiteFileItemWidget, private val file: ISiteFile
    ) :OnClickListener{
        override fun onClick(v: View?) {
            // Clicks are blocked until ItemClickResetRunnable runs, delay milliseconds after this
            // tap.
            target.isClickable=false
            SiteContactActions.previewFile(widget.context, file)
            target.postDelayed(ItemClickResetRunnable(target), delay)
        }
    }

    private class ItemClickResetRunnable(private val target: View):Runnable{
        override fun run() {
            target.isClickable=true
        }
    }

    private class DescClickListener(
        private val target: View, private val delay: Long,
        private val widget: SiteFileItemWidget, private val file:ISiteFile
    ):View.OnClickListener{
        override fun onClick(v: View) {
            target.isClickable=false
            // Routing uses only the type, parameter and URL carried by the bound file.
            RouterJumpUtils.openRoute(widget.context,file.routingType, file.routingParameter,file.routingUrl)
            target.postDelayed(DescClickResetRunnable(target), delay)
        }
    }

    private class DescClickResetRunnable(private val target: View):Runnable{
        override fun run() {
            target.isClickable=true
        }
    }
}
